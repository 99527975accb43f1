/*
 * Describes a card photo with a front path and an optional back path.
 */
package onboarding.profilecard

data class ProfilePhotoData(
    val photoId: String,
    val isDoubleSide: Boolean,
    val frontPath: String,
    val backPath: String?,
    val createdAt: Long
)
