package app.talrinor

import app.preferences.AppPreferences

/**
 * Holds the AppPreferences passed at construction.
 */
class PreferencesHolder(val preferences: AppPreferences)
