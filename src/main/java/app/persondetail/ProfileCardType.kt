/*
 * Two card kinds, MAIN_CARD and SUB_PROFILE_CARD, as plain enum constants with no data.
 */
package app.persondetail

enum class ProfileCardType {
    MAIN_CARD,
    SUB_PROFILE_CARD
}
