package app.talrinor

import app.preferences.AppPreferences

/**
 * Holds the AppPreferences passed at construction and does not expose it.
 */
class PreferencesHolder(private val sharedPreferences: AppPreferences)
