/*
 * Models a chosen profile image as either a photo or a card. Each variant overrides the shared
 * career date and gallery flag, so its data-class equality and copy include them.
 */
package onboarding.profilecard

import net.dorviria.domain.onboarding.CareerDate

sealed class ProfileImageSelection(
    open val careerDate: CareerDate,
    open val fromGallery: Boolean
) {
    data class Photo(
        override val careerDate: CareerDate,
        val photoData: ProfilePhotoData,
        override val fromGallery: Boolean
    ) : ProfileImageSelection(careerDate, fromGallery)

    data class Card(
        override val careerDate: CareerDate,
        val card: ProfileCard,
        override val fromGallery: Boolean
    ) : ProfileImageSelection(careerDate, fromGallery)
}
