/*
 * Stands for an explicit JSON null. Its reads give the same defaults as MissingElement, but isNull
 * is true and isMissing is false.
 */
package app.json


class NullElement : JsonElement {

    override fun asInt(defaultValue: Int): Int {
        return defaultValue
    }

    override fun get(name: String): JsonElement {
        // A child of null counts as missing, not null: e["a"].isMissing is true and isNull is
        // false.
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
        return false
    }

    override val isNull: Boolean get() {
        return true
    }

    /**
     * raw is null here, so JsonContext hands Gson null rather than a JsonNull.
     */
    override val raw: com.google.gson.JsonElement?
        get() = null

    override fun iterator(): Iterator<JsonElement> {
        return EmptyElementIterator()
    }
}
