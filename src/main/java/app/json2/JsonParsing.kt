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
}
