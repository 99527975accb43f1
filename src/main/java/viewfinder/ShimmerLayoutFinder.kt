package viewfinder

import android.view.View
import io.supercharge.shimmerlayout.ShimmerLayout
import net.dorviria.R

/** Lazily looks up the shimmer that covers the card view [target] while it loads (index 1: a DorviRiaView). */
class ShimmerLayoutFinder(private val target: Any, private val index: Int) : () -> ShimmerLayout {
    override fun invoke(): ShimmerLayout =
        (target as View).findViewById(R.id.shimmer_layout)
}
