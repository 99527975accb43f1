/*
 * Binds one gallery cell of a card post. It loads the card image, or its placeholder, into the
 * cell's image view. Taps on the image open the card detail, and taps on the caption open the
 * poster's profile.
 */
package app.feed.binding

import app.cardimage.setVisibleOrGone
import app.feed.post.FeedItem
import android.view.View
import android.widget.ImageView
import app.feed.postitem.PostGalleryHolder.GalleryItemHolder
import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.loadImageDefault
import app.post.PersonPostNavigator
import net.dorviria.domain.card.CardImage

class CardImageBinder(
    private val eightImageLoader: EightImageLoader,
    private val actions: PersonPostNavigator,
) {
    fun bindCardImage(cardImageContent: GalleryItemHolder, postItem: FeedItem.CardFeedItem) {
        val view = cardImageContent.imageView.value as ImageView
        val image = postItem.date
        // Cancel any load still bound to this view
        (view.tag as? Clearable)?.clear()
        // The loader's result is stored in the view tag so the next bind of a recycled view can
        // clear it. The NoImage branch leaves the tag as it is.
        when (image) {
            is CardImage.Url -> view.tag = eightImageLoader.loadImageDefault(image, view)
            is CardImage.NoImage -> view.setImageResource(image.placeholderRes)
        }
        view.setOnClickListener { actions.openCardDetail(postItem.personId, postItem.cardId) }
        // Caption is hidden on the viewer's own posts; tapping it opens the poster's profile.
        val captionView = cardImageContent.captionView.value as View
        captionView.setVisibleOrGone(!postItem.style.publisher.isMe)
        captionView.setOnClickListener { actions.openPersonProfile(postItem.personId) }
    }
}
