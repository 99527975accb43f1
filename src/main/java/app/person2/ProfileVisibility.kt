/*
 * Profile visibility mapped from a raw integer. from falls back to UNKNOWN for any unlisted value,
 * such as 5.
 */
package app.person2

enum class ProfileVisibility(val rawValue: Int) {
    UNKNOWN(0),
    ALLOW_ALL_USERS(1),
    ONLY_FRIENDS(2);

    companion object {
        @JvmStatic
        fun from(rawValue: Int): ProfileVisibility {
            return ProfileVisibility.entries.find {
                it.rawValue == rawValue
            }
                ?: UNKNOWN
        }
    }
}
