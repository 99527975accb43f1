package app.card

/**
 * Stored as source in UploadProfileCardImageStatus when a profile card image is uploaded.
 */
enum class CardImageSource {
    PHOTO,

    EDITED_OCR,
}
