/*
 * Click handler that logs a scan action and then opens MemoDraftEditActivity, passing the binder's
 * card scan type in the "RECEIVE_TARGET_MEMO_ADD" extra.
 */
package app.fenbera

import android.content.Intent
import android.view.View
import net.dorviria.component.upload_card.ui.fenbeRa.MemoDraftEditActivity

class AddMemoClickListener(private val state: FenbeRaMemoBinder) : View.OnClickListener {
    override fun onClick(v: View?) {
        state.actionLogger.logScanFive()
        val analyticsFeature = state.activityIntentResolver.analyticsFeature
        val cardScanType = state.cardScanType
        // The intent is built with the analytics feature's context but is started from the
        // binder's activity.
        val intent = Intent(analyticsFeature.context, MemoDraftEditActivity::class.java)
            .putExtra("RECEIVE_TARGET_MEMO_ADD", cardScanType)
        state.activity.startActivity(intent)
    }
}
