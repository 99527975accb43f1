package app.json2

import com.google.gson.JsonSyntaxException
import json.JsonCodec
import net.dorviria.datasource.sharedPreferences.EightJsonSyntaxException

/**
 * Only JsonSyntaxException is mapped, and its message and cause are dropped. Other exceptions pass
 * through unchanged.
 */
internal fun <T> String.fromJson(gson: JsonCodec, clazz: Class<T>): T = try{
    gson.fromJson(clazz, this)
} catch (e: JsonSyntaxException) {
    throw EightJsonSyntaxException("JSON syntax error.")
}

/** The parser above under the object name its callers use; no stored text gives null. */
object JsonParsing {
    @JvmStatic
    fun <T> fromJson(json: String?, gson: JsonCodec, clazz: Class<T>): T? = json?.fromJson(gson, clazz)

    @JvmStatic
    fun <T> fromJson(json: String?, gson: com.google.gson.Gson, clazz: Class<T>): T? = json?.fromJson(JsonCodec(gson), clazz)
}

/** The parser above called with the app's Gson, as an extension and in its static form; no stored text gives null. */
internal fun <T> String.fromJson(gson: com.google.gson.Gson, clazz: Class<T>): T = fromJson(JsonCodec(gson), clazz)

@JvmName("fromJsonOrNull")
fun <T> fromJson(json: String?, gson: com.google.gson.Gson, clazz: Class<T>): T? = json?.fromJson(JsonCodec(gson), clazz)
