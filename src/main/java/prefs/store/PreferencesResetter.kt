/*
 * Implements the application version repository by reading the app's version name from the context
 * and storing it in the preferences as an AppVersion.
 */
package prefs.store

import android.content.Context
import app.preferences.AppPreferences
import app.util4.AppVersion
import json.getVersionName
import lt.ApplicationVersionRepository

class PreferencesResetter(
    private val context: Context,
    private val eightSharedPreferences: AppPreferences,
) : ApplicationVersionRepository {

    override fun updateApplicationVersion() {
        val appVersion = AppVersion(context.getVersionName())
        eightSharedPreferences.setApplicationVersion(appVersion)
    }

}
