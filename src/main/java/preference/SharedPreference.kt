package preference

import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey
import json.JsonCodec

/** The app's preferences (app.preferences.AppPreferences), under the name this package's importers use. */
typealias SharedPreference = AppPreferences

typealias SharedKey = SharedPreferenceKey

/** The preferences' Gson, as the codec JsonUtils.fromJson takes. */
val AppPreferences.jsonParser: JsonCodec get() = JsonCodec(gson)

/** [value] as JSON text, written with the preferences' Gson. */
fun <T> AppPreferences.toJson(clazz: Class<T>, value: T): String = gson.toJson(value, clazz)
