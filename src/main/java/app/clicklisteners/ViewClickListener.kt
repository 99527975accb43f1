/*
 * Runs one of three click actions chosen by kind. Kind 0 forwards to the premium appeal dialog's
 * OK handler, kind 1 logs an action and opens the connected colleagues screen, and any other kind
 * toggles the auto detection torch. target must be the type its kind casts to, or onClick throws
 * ClassCastException.
 */
package app.clicklisteners

import android.content.Intent
import android.view.View
import net.dorviria.component.personDetail.ui.solreza.PremiumAppealDialogFragment
import net.dorviria.component.personDetail.ui.conenctedColleagues.ConnectedColleaguesActivity
import net.dorviria.component.personDetail.ui.detail.PersonDetailConnectedColleaguesBinder
import net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionFragment

class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> PremiumAppealDialogFragment.onOkClick(target as PremiumAppealDialogFragment, v)
            1 -> {
                val binder = target as PersonDetailConnectedColleaguesBinder
                binder.actionLogger.log(999020043)
                val actions = binder.actions
                // つながっている同僚の一覧画面を開く
                val activity = actions.activity
                val intent = Intent(activity, ConnectedColleaguesActivity::class.java)
                // The opened activity receives the person id under the RECEIVE_KEY_PERSON_ID extra
                // key.
                intent.putExtra("RECEIVE_KEY_PERSON_ID", actions.personId)
                activity.startActivity(intent)
            }
            else -> AutoDetectionFragment.toggleTorch(target as AutoDetectionFragment, v)
        }
    }
}
