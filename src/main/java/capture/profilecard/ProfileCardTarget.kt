/*
 * Three profile card targets, plain constants with no attached data.
 */
package capture.profilecard

enum class ProfileCardTarget {
    FIRST_PROFILE_CARD,
    PROFILE_CARD,
    CURRENT_MAIN_CARD
}
