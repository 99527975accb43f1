package cardimage

/**
 * The result callback of [CardImageLoader.loadInto] for an image whose load outcome changes
 * nothing on screen.
 */
class CardImageLoadCallback : (Boolean) -> Unit {
    override fun invoke(isLoaded: Boolean) {
    }
}
