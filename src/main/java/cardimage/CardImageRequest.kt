package cardimage

import android.widget.ImageView
import app.image4.Clearable
import app.image4.loadImageDefault
import binders.PostDetailCardImageLoader
import net.dorviria.domain.card.CardImage

/** A started card image load; clear() cancels it. */
typealias ImageRequest = Clearable

/** Starts loading the card image; the caller keeps the request to clear it on the next bind. */
fun loadCardImage(loader: PostDetailCardImageLoader, cardImage: CardImage.Url, imageView: ImageView): ImageRequest? =
    loader.eightImageLoader.loadImageDefault(cardImage, imageView)
