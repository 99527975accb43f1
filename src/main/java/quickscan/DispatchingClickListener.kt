package quickscan

import android.view.View
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanFragment
import sa.o_2

/**
 * Routes a click by kind. The target must be of the class that kind expects, or the cast throws.
 */
class DispatchingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> QuickScanFragment.onCancelClicked(target as QuickScanFragment, view)
            1 -> ScaleCardImageActivity.onTurnButtonClick(target as ScaleCardImageActivity, view)
            else -> {
                // Any kind other than 0 or 1 is handled as a FullscreenActivity.
                val activity = target as FullscreenActivity
                val displayListener = activity.q
                if (displayListener != null) {
                    displayListener.b(o_2(displayListener, 0))
                }
                // Runs whether or not q is set.
                activity.finish()
            }
        }
    }
}
