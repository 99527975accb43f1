package app.json

import f6.p_2

/**
 * Stands for an explicit null. It has the same defaults as MissingElement, but isNull() is true
 * and isMissing() is false.
 */
class NullElement : JsonElement {

    override fun asInt(defaultValue: Int): Int {
        return defaultValue
    }

    /**
     * Children of a null are missing, not null.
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
        return false
    }

    override fun isNull(): Boolean {
        return true
    }

    override val raw: p_2?
        get() = null

    override fun iterator(): Iterator<JsonElement> {
        return EmptyElementIterator()
    }
}
