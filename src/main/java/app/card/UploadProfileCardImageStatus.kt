/*
 * Records the source, crop state and gallery origin of an uploaded profile card image.
 */
package app.card

data class UploadProfileCardImageStatus(
    val source: CardImageSource,
    val isCropped: Boolean,
    val isFromGallery: Boolean,
)
