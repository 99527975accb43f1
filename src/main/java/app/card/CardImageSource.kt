package app.card

/**
 * Stored as imageSource in UploadProfileCardImageStatus when a profile card image is uploaded.
 */
enum class CardImageSource {
    PHOTO,

    EDITED_OCR,
}
