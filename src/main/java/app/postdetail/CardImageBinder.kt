/*
 * Binds a card image to a rounded image view: a URL starts a load whose handle is kept in the
 * view's tag, and no image shows the placeholder resource.
 */
package app.postdetail

import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.loadImageDefault
import com.makeramen.roundedimageview.RoundedImageView
import net.dorviria.domain.card.CardImage

class CardImageBinder(
    private val eightImageLoader: EightImageLoader,
) {
    fun bind(imageView: RoundedImageView, image: CardImage) {
        // Clears the load handle left by an earlier bind.
        val existingImageObserver = imageView.tag as? Clearable
        existingImageObserver?.clear()

        when (image) {
            is CardImage.Url -> {
                imageView.setTag(eightImageLoader.loadImageDefault(image, imageView))
            }
            is CardImage.NoImage -> {
                imageView.setImageResource(image.placeholderRes)
            }
        }
    }

}
