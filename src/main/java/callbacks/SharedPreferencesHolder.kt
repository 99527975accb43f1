/*
 * Holds the app preferences used by the tutorial result handler.
 */
package callbacks

import app.preferences.AppPreferences

class SharedPreferencesHolder(val eightSharedPreferences: AppPreferences)
