package app.preferences

/** The preference delegates under the names AppPreferences uses. */
typealias BooleanPreferenceProperty = PreferenceBooleanDelegate

typealias StringPreferenceProperty = SharedPreferenceDelegate
