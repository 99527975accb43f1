package app.card

/**
 * Source of a profile card image, plus crop and gallery flags.
 */
data class UploadProfileCardImageStatus(
    val imageSource: CardImageSource,
    val isCropped: Boolean,
    val fromGallery: Boolean,
)
