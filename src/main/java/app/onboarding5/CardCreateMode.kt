package app.onboarding5

/**
 * How a card is created, stored next to the step in TalteTecProgress.
 */
enum class CardCreateMode {
  CAMERA,
  SMART_CAPTURE,
  FRIEND_CARD,
  GALLERY
}
