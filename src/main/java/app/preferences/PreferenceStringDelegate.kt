package app.preferences

/** The name some callers use for [SharedPreferenceDelegate], the String preference property. */
typealias PreferenceStringDelegate = SharedPreferenceDelegate
