/*
 * Common read interface over Gson, Jackson, missing and null values. Reads yield defaults, and
 * isNull and isMissing tell null from absent.
 */
package app.json


interface JsonElement : Iterable<JsonElement>{

    val asString: String

    fun asInt(defaultValue: Int): Int

    val asInt: Int

    val asBoolean: Boolean

    fun asLong(defaultValue: Long): Long

    val asLong: Long

    operator fun get(name: String): JsonElement

    val isNull: Boolean

    val isMissing: Boolean

    val raw: com.google.gson.JsonElement?
}
