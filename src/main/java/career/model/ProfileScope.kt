/*
 * Distinguishes the user's own profile from a friend's profile.
 */
package career.model

enum class ProfileScope {
    MY_PROFILE,
    FRIEND,
}
