/*
 * Registers a LayoutChangeListener for the view as a global layout listener. It suspends until the
 * producer closes, then unregisters the listener.
 */
package app.postdetail.comment

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<Unit>.onLayout(view: View) {
    val listener = LayoutChangeListener(this, view)
    view.viewTreeObserver.addOnGlobalLayoutListener(listener)
    awaitClose {
        view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}
