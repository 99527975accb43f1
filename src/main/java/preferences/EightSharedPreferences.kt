package preferences

/** The app preferences (AppPreferences) under the name and package these callers use. */
typealias EightSharedPreferences = app.preferences.AppPreferences
