package json

import com.google.gson.Gson

/** Reads and writes JSON text with Gson (the class comes first, as the callers pass it). */
class JsonCodec(private val gson: Gson = Gson()) {
    fun <T> fromJson(clazz: Class<T>, json: String?): T = gson.fromJson(json, clazz)

    fun toJson(value: Any?): String = gson.toJson(value)
}

object JsonUtils {
    fun <T> fromJson(json: String, codec: JsonCodec, clazz: Class<T>): T = codec.fromJson(clazz, json)

    /** The text of [node]'s field [name] ("" when it is absent). */
    fun getText(name: String, node: com.fasterxml.jackson.databind.JsonNode): String = node.path(name).asText()
}
