package app.json

import f6.p_2

/**
 * Stands for an absent key or value. isMissing() is true, lookups give further MissingElements,
 * and iteration is empty.
 */
class MissingElement : JsonElement {

    override fun asInt(defaultValue: Int): Int {
        return defaultValue
    }

    /**
     * A new MissingElement keeps chained get() calls going without null checks.
     */
    override fun get(name: String): JsonElement {
        return MissingElement()
    }

    override fun getAsBoolean(): Boolean {
        return false
    }

    override fun getAsInt(): Int {
        return 0
    }

    override fun asLong(defaultValue: Long): Long {
        return defaultValue
    }

    override fun getAsLong(): Long {
        return 0
    }

    override fun getAsString(): String {
        return ""
    }

    override fun isMissing(): Boolean {
        return true
    }

    override fun isNull(): Boolean {
        return false
    }

    override val raw: p_2?
        get() = null

    override fun iterator(): Iterator<JsonElement> {
        return EmptyElementIterator()
    }
}
