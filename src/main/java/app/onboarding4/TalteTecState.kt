package app.onboarding4

import net.dorviria.domain.onboarding.CareerDate

/**
 * The first profile setting state kept as JSON in SHARED_KEY_FIRST_PROFILE_SETTING_STATE: the career
 * start date entered so far and whether the profile image came from the gallery.
 */
data class TalteTecState(
    val careerDate: CareerDate,
    val fromGallery: Boolean,
)
