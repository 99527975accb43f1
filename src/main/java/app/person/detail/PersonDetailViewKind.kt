package app.person.detail

/**
 * Which card layout the person detail screen shows.
 */
enum class PersonDetailViewKind {
    /** Own card or another registered user's card. */
    PROFILE_CARD,

    /** A friend's card. */
    FRIEND_CARD,

    /** The person or their relation is not known. */
    UNKNOWN,
}
