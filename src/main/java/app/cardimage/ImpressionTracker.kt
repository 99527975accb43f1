/*
 * Registers a layout listener on this view that reports impressions against the given container.
 * The listener removes itself once the view is detached.
 */
package app.cardimage

import android.view.View
import android.view.ViewGroup

internal fun View.trackImpression(
    viewGroup: ViewGroup,
    onImpress: () -> Unit
) {
    val impressCallback: () -> Unit = { onImpress() }
    val holder = ImpressionListenerHolder(viewGroup, impressCallback)

    holder.listener = GlobalLayoutVisibilityListener(this, holder, impressCallback)
    this.viewTreeObserver.addOnGlobalLayoutListener(holder.listener)
}
