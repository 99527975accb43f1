/*
 * Clockwise quarter-turn rotations with addition and subtraction that wrap the result back into
 * the range 0 to 270 degrees.
 */
package app.segmentation

enum class Rotation(val value: Float) {
    CLOCKWISE_0(0F),
    CLOCKWISE_90(90F),
    CLOCKWISE_180(180F),
    CLOCKWISE_270(270F);

    /**
     * Adding 360 before the modulo keeps the difference non-negative: 90 minus 270 gives -180 +
     * 360 = 180.
     */
    operator fun minus(angle: Rotation): Rotation =
        when((value.toInt() - angle.value.toInt() + 360) % 360) {
            0 -> CLOCKWISE_0
            90 -> CLOCKWISE_90
            180 -> CLOCKWISE_180
            270 -> CLOCKWISE_270
            else -> throw IllegalArgumentException()
        }

    /**
     * The sum wraps modulo 360: 270 plus 180 is 450, which gives 90.
     */
    operator fun plus(angle: Rotation): Rotation =
        when((value.toInt() + angle.value.toInt()) % 360) {
            0 -> CLOCKWISE_0
            90 -> CLOCKWISE_90
            180 -> CLOCKWISE_180
            270 -> CLOCKWISE_270
            else -> throw IllegalArgumentException()
        }
}
