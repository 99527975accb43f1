package app.cardimage

import io.supercharge.shimmerlayout.ShimmerLayout

/**
 * Runs when a card image load ends, whether it succeeded or failed: stops the shimmer, then tells the caller.
 */
class ShimmerHideCallback(
    private val shimmerLayout: ShimmerLayout?,
    private val onFinished: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        shimmerLayout?.stopShimmerAnimation()
        onFinished?.invoke()
    }
}
