/*
 * Holds the container and its impression layout listener, which is nulled once removed.
 */
package app.cardimage

import android.view.ViewGroup

class ImpressionListenerHolder(
    val viewGroup: ViewGroup,
    onImpress: () -> Unit
) {
    var listener: GlobalLayoutVisibilityListener? = null
}
