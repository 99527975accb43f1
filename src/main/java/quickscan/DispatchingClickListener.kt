/*
 * Sends a view click to a static handler chosen by kind: 0 calls
 * QuickScanFragment.onCancelClicked, 1 calls ScaleCardImageActivity.onTurnButtonClick, and any
 * other kind does nothing.
 */
package quickscan

import android.view.View
import net.dorviria.common.ui.activities.ScaleCardImageActivity
import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanFragment

class DispatchingClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // The target must match the kind, or the cast throws ClassCastException.
        when (kind) {
            0 -> QuickScanFragment.onCancelClicked(target as QuickScanFragment, view)
            1 -> ScaleCardImageActivity.onTurnButtonClick(target as ScaleCardImageActivity, view)
        }
    }
}
