/*
 * Phases of the second profile screen, held in its UI state.
 */
package onboarding.profilesetting

enum class ProfileSecondSettingState {
    EDITING,
    NEXT,
    FINISH,
    POPUP,
}
