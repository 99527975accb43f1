package app.postdetail.comment

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends Unit to the producer on every global layout of the view's tree; a full or closed channel
 * drops the signal.
 */
internal class LayoutChangeListener(
    private val scope: ProducerScope<Unit>,
    private val view: View,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        scope.trySend(Unit)
    }
}
