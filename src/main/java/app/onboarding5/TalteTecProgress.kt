/*
 * Pairs one of three profile-setting steps with the mode used to create a card.
 */
package app.onboarding5

data class TalteTecProgress(
    val progress: ProfileSettingStep,
    val cardCreateMode: CardCreateMode
) {
  enum class ProfileSettingStep {
    FIRST,
    SECOND,
    THIRD
  }
}
