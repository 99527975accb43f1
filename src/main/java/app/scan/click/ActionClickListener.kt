/*
 * Handles a click by type code: code 0 opens the profile card detail screen for a connected
 * colleague, and any other code logs the tap and opens a scalable view of a profile header's user
 * icon. Both paths start the new screen through the binder's activity.
 */
package app.scan.click

import android.content.Intent
import android.view.View
import net.dorviria.common.ui.activities.ScaleUserIconImageActivity
import net.dorviria.component.personDetail.ui.detail.PersonDetailConnectedColleaguesBinder
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import persondetail.ConnectedColleague
import persondetail.ProfileHeaderItem
import profileheader.ProfileHeaderBinder
import referrer.ProfileReferrer

class ActionClickListener(val type: Int, val callback: Any?, val item: Any?) :
    View.OnClickListener by object : View.OnClickListener {
        override fun onClick(v: View?) {
            when (type) {
                0 -> {
                    val actions = (callback as PersonDetailConnectedColleaguesBinder).actions
                    val personId = (item as ConnectedColleague).personId
                    // Only the context and person id vary here; the other arguments are fixed as
                    // null, false, ProfileReferrer.NONE and null.
                    val intent = ProfileCardDetailActivity.createIntent(
                        actions.context,
                        personId,
                        null,
                        false,
                        ProfileReferrer.NONE,
                        null,
                    )
                    actions.activity.startActivity(intent)
                }
                else -> {
                    val binder = callback as ProfileHeaderBinder
                    binder.actionLogger.log(152010020)
                    val iconItem = item as ProfileHeaderItem.UserIconRow
                    val actions = binder.actions
                    val userIcon = iconItem.userIcon
                    // The intent's context is taken from the image viewer intents, while starting
                    // the screen goes through the actions' activity.
                    val context = actions.intents.imageViewer().context
                    val intent = Intent(context, ScaleUserIconImageActivity::class.java)
                    // This key has to match the key ScaleUserIconImageActivity uses to read the
                    // icon back out of the intent.
                    intent.putExtra("RECEIVE_KEY_SCALABLE_USER_ICON", userIcon)
                    actions.activity.startActivity(intent)
                }
            }
        }
    }
