package app.json

import f6.p_2

/**
 * Implementations fall back to defaults instead of failing on mismatched shapes.
 */
interface JsonElement : Iterable<JsonElement>{

    fun getAsString(): String

    fun asInt(defaultValue: Int): Int

    fun getAsInt(): Int

    fun getAsBoolean(): Boolean

    fun asLong(defaultValue: Long): Long

    fun getAsLong(): Long

    fun get(name: String): JsonElement

    fun isNull(): Boolean

    fun isMissing(): Boolean

    val raw: p_2?
}
