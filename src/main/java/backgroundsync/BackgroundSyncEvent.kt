/*
 * Describes one background sync event by id, fire time string, kind and property text, plus
 * handling, sync and retry values that can change after creation. Each kind carries a fixed
 * integer code, and the companion's of turns a code back into its kind.
 */
package backgroundsync

data class BackgroundSyncEvent(
    val id: Long,
    val firedAt: String,
    val kind: BackgroundSyncEventKind,
    val property: String,
) {
    /**
     * Starts at -1 and is declared in the body rather than the constructor, so it and the next two
     * fields are left out of equals, hashCode, copy and toString.
     */
    var handledAt: Long = -1

    var syncedAt: Long = -1

    var retryCount: Int = -1

    enum class BackgroundSyncEventKind(val value: Int) {
        CREATE_EIGHT_CARD(1),
        UPDATE_EIGHT_CARD(2),
        DELETE_EIGHT_CARD(3),
        UPDATE_FRIEND_CARD(11),
        CREATE_SOCIAL_ACCOUNT(21),
        UPDATE_SOCIAL_ACCOUNT(22),
        DELETE_SOCIAL_ACCOUNT(23),
        UPDATE_TAGGED_PEOPLE_FROM_TAG(31),
        UPDATE_TAGGED_PEOPLE_FROM_PERSON(32),
        CREATE_TAG(41),
        UPDATE_TAG(42),
        DELETE_TAG(43),
        CREATE_PERSON(51),
        DELETE_PERSON(52),
        UPDATE_EXCHANGE_DATE(61),
        UPDATE_MYCARD_DISPLAY_ORDER(71),
        UPDATE_MY_THEME(72),
        UPDATE_MEMO(81),
        UPDATE_PREMIUM(91),
        UPDATE_PROFILE_PHOTO(111),
        UPDATE_PROFILE_CAREER_IMAGE_POLICY(121),
        UPDATE_MY_LOGIN_ACCOUNT(601),
        UPDATE_FRIEND_CARD_REENTRY(611),
        UPDATE_EIGHT_USER_COMPANY_CONNECTION(701),
        UPDATE_FRIEND_CARD_COMPANY_CONNECTION(702),
        ;

        companion object {
            @JvmStatic
            fun of(value: Int) = findKind(value)
            private fun findKind(value: Int): BackgroundSyncEventKind {
                val kinds = BackgroundSyncEventKind.values()
                // Scans every kind linearly; a code with no kind, such as 4, throws
                // IllegalArgumentException instead of returning null.
                return kinds.find { it.value == value } ?: throw IllegalArgumentException("Unexpected kind ($value) is given.")
            }
        }
    }
}
