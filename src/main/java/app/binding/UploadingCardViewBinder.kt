/*
 * Holds the card image loader that the contact list uses for uploading card rows.
 */
package app.binding

import app.cardimage.CardImageLoader

class UploadingCardViewBinder(
    val cardImageLoader: CardImageLoader
)
