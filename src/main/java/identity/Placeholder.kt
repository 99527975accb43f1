package identity

class Placeholder {
    // Instances carry no state, so any two of them compare equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Placeholder is final, so this check admits only Placeholder instances, never a subclass.
        if (other !is Placeholder) return false
        return true
    }

    override fun hashCode(): Int = 0

    override fun toString(): String = nullValue()

    // Hands back null through an unchecked cast, which bypasses Kotlin's null check
    @Suppress("UNCHECKED_CAST")
    private fun <T> nullValue(): T = null as T
}
