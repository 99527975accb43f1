/*
 * Stands for an absent JSON key. Every read returns the given default, 0, "" or false, iteration
 * is empty, raw is null and isMissing is true.
 */
package app.json


class MissingElement : JsonElement {

    override fun asInt(defaultValue: Int): Int {
        return defaultValue
    }

    override fun get(name: String): JsonElement {
        // Chained lookups stay missing, so e["a"]["b"] on an absent key reads as missing instead
        // of failing.
        return MissingElement()
    }

    override val asBoolean: Boolean get() {
        return false
    }

    override val asInt: Int get() {
        return 0
    }

    override fun asLong(defaultValue: Long): Long {
        return defaultValue
    }

    override val asLong: Long get() {
        return 0
    }

    override val asString: String get() {
        return ""
    }

    override val isMissing: Boolean get() {
        return true
    }

    override val isNull: Boolean get() {
        return false
    }

    override val raw: com.google.gson.JsonElement?
        get() = null

    override fun iterator(): Iterator<JsonElement> {
        return EmptyElementIterator()
    }
}
