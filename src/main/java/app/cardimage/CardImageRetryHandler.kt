package app.cardimage

import net.dorviria.domain.card.CardImage

/**
 * Runs when a card image fails to load into the photo view: reports the failure, and a tap on the view loads the
 * same image again.
 */
class CardImageRetryHandler(
    private val target: CardImageLoader.PhotoViewTarget,
    private val loader: CardImageLoader,
    private val cardImage: CardImage,
) : () -> Unit {
    override fun invoke() {
        target.onResult(false)
        target.imageView.setOnClickListener {
            it.setOnClickListener(null)
            loader.loadInto(cardImage, target.imageView, target.onResult)
        }
    }
}
