/*
 * Image helpers for a DorviRiaView: cancel a load through the Clearable kept in the image view's
 * tag, start a shimmer placeholder, or load a card image into the view.
 */
package views

import androidx.annotation.DrawableRes
import app.cardimage.CardImageLoader
import app.image4.Clearable
import app.image4.ShimmerImageCallback
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.domain.card.CardImage

fun DorviRiaView.cancelImageLoad() {
    imageView.tag.let {
        // A null tag does nothing; any tag that is not Clearable throws IllegalStateException.
        when (it) {
            is Clearable -> it.clear()
            null -> { /* noop */ }
            else -> throw IllegalStateException("Tag must be LoadCancelable")
        }
    }
}

fun showShimmerPlaceholder(
    cardView: DorviRiaView,
    @DrawableRes errorRes: Int,
    @DrawableRes placeholderRes: Int
): ShimmerImageCallback {
    val shimmerLayout = cardView.shimmerLayout
    shimmerLayout.startShimmerAnimation()
    return ShimmerImageCallback(shimmerLayout, placeholderRes, cardView.imageView, errorRes)
}

/**
 * Returns whatever load returns, which may be null.
 */
fun CardImageLoader.loadCardImage(
    cardImage: CardImage,
    cardView: DorviRiaView,
    isCircular: Boolean = false,
    errorHandler: (() -> Unit)? = null
): Clearable? = load(cardImage, cardView.imageView, cardView.shimmerLayout, isCircular, errorHandler)
