/*
 * Enumerates five entry points, FIRST through MY_PAGE, with no behavior attached.
 */
package app.mainroot

enum class EntryPoint {
    FIRST,
    CARD_EXCHANGE,
    CAMERA,
    CONTACTS,
    MY_PAGE,
}
