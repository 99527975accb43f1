package enums

/**
 * How the viewer stands to a public person: a friend (exchanged cards), not a friend, or a person
 * whose page is private.
 */
enum class PersonRelation {
    FRIEND,
    NOT_FRIEND,
    PRIVATE,
}
