/*
 * Capture modes with fixed integer codes; of maps a code back to its mode and fails on unknown
 * codes.
 */
package net.dorviria.datasource.sqlite

enum class ShotMode(val value: Int) {
  CONTINUOUS_SHOT(5),
  SHOT(8),
  CONTINUOUS_SHOT_WITH_OCR(11),
  ;

  companion object {
    @JvmStatic
    fun of(value: Int): ShotMode {
      return requireNotNull(entries.find { it.value == value }) { "value is $value" }
    }
  }
}
