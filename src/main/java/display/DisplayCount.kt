package display

data class DisplayCount(
    val value: Long,
) {
    constructor(value: Int) : this(value.toLong())

    /**
     * "99+" above 99, an empty string for 0, otherwise the number itself.
     */
    fun format(): String = when {
        // Negative values fall through and print as they are, e.g. -3 gives "-3".
        value > 99 -> "99+"
        value == 0L -> ""
        else -> value.toString()
    }
}
