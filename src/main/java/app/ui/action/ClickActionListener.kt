/*
 * Handles a click according to kind. Kind 0 passes the Bundle extra and the clicked view to a
 * tooltip fragment. Kind 1 logs an action and opens card editing for the card carried in extra.
 */
package app.ui.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.mikepenz.aboutlibraries.ui.item.LibraryItem
import app.persondetail.EvdeNoState
import career.model.AuthAction
import career.model.ProfileScope
import net.dorviria.common.ui.tooltip.LayoutTooltipFragment
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import person.detail.ui.DetailActionsHolder

/**
 * The type of extra depends on kind: a Bundle for 0, a CardEditButton for 1.
 */
class ClickActionListener(val kind: Int, val target: Any, val extra: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A kind other than 0 or 1 does nothing. A target or extra of the wrong type for its kind
        // throws ClassCastException.
        when (kind) {
            0 -> (target as LayoutTooltipFragment).handleClick(extra as Bundle, view)
            1 -> {
                val th = target as DetailActionsHolder
                // The action is logged before the activity starts, so it is recorded even if
                // navigation fails.
                th.actionLogger.log(999020021)
                val cardId = (extra as EvdeNoState.CardEditButton).cardId
                val actions = th.actions
                // The card editor opens with friend scope and no auth action, taking its context
                // from the holder's actions.
                val intent = EditCardInfoActivity.createIntent(actions.context, cardId, ProfileScope.FRIEND, AuthAction.NONE)
                actions.activity.startActivity(intent)
            }
        }
    }
}
