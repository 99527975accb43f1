/*
 * A Map of string pairs that keeps every added pair, duplicates included, in insertion order.
 * addEntry is the only way to add pairs, and lookups scan the entries in order.
 */
package app.api

class ReadOnlyStringMap: Map<String, Any> {
    class Entry(
        override val key: String,
        override val value: String
    ): Map.Entry<String, Any> {
        // Entries never compare equal, so repeated key/value pairs all stay in the set.
        override fun equals(other: Any?): Boolean {
            return false
        }

        override fun hashCode(): Int {
            return key.hashCode() * 31 + value.hashCode()
        }

        override fun toString(): String {
            return "Entry(key=$key, value=$value)"
        }
    }

    override val entries: LinkedHashSet<Map.Entry<String, Any>> = LinkedHashSet()
    /**
     * Duplicate keys collapse here: after addEntry("a","1") and addEntry("a","2"), size is 2 but
     * keys is {a}.
     */
    override val keys: Set<String>
        get() = entries.map { it.key }.toMutableSet()
    override val values: Collection<Any>
        get() = entries.map { it.value }
    override val size: Int
        get() = entries.size

    fun addEntry(key: String, value: String) {
        entries.add(Entry(key, value))
    }

    override fun containsKey(key: String): Boolean {
        return entries.any { it.key == key }
    }

    override fun containsValue(value: Any): Boolean {
        return entries.any { it.value == value }
    }

    override fun get(key: String): Any? {
        // Returns the value of the first pair added with this key, so get("a") in that example
        // yields "1".
        return entries.find { it.key == key }?.value
    }

    override fun isEmpty(): Boolean {
        return entries.isEmpty()
    }
}
