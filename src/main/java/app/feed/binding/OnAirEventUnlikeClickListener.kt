package app.feed.binding

import android.view.View
import app.ui.action2.PostItemActionLogging
import net.dorviria.domain.onAir.OnAirEventId

/**
 * The tap on a shared event's "liked" button (kind 1, the only kind passed): takes the like back.
 */
class OnAirEventUnlikeClickListener(
    private val kind: Int,
    private val binder: PostItemActionLogging,
    private val onAirEventId: OnAirEventId
) : View.OnClickListener {
    override fun onClick(view: View) {
        binder.postItemActions.unlikeOnAirEvent(onAirEventId)
    }
}
