/*
 * Writes the tutorial flag through the holder's shared preferences object.
 */
package app.tutorial2

import callbacks.SharedPreferencesHolder

class TutorialPreferences(
  val eightTutorialSharedPreferenceDataSource: SharedPreferencesHolder,
) {

  /**
   * The argument goes unchanged into isNeedToTutorial.
   */
  fun setTutorialShown(shown: Boolean) {
    val dataSource = this.eightTutorialSharedPreferenceDataSource
    val prefs = dataSource.eightSharedPreferences
    prefs.isNeedToTutorial = shown
  }
}
