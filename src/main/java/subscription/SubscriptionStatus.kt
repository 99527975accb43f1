/*
 * Subscription states keyed by integer codes, with a lookup from code to state.
 */
package subscription

enum class SubscriptionStatus(val value: Int) {
    No(1),
    Temporary(2),
    Premium(3),
    Expired(4);

    /**
     * Temporary also counts as premium. No and Expired do not.
     */
    val isPremium : Boolean
        get() = this == Premium || this == Temporary


    companion object {

        @JvmStatic
        fun fromValue(value : Int) : SubscriptionStatus {
            // Any code outside 1 to 4, such as 0, throws instead of returning a default.
            return entries.find { it.value == value }
                ?: throw IllegalArgumentException("Unknown status (value: $value).")
        }
    }
}
