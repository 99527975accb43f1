package app.base

/**
 * Turns a computed alpha into a drawable alpha (0..255); a negative value means the fade is over
 * and gives -1.
 */
object AlphaConverter {
    fun toAlpha(value: Float): Int = if (value < 0f) -1 else value.toInt().coerceAtMost(255)
}
