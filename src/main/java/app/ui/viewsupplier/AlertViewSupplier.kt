/*
 * Computes one value on demand, picked by index from 0 to 12; any other index reaches the
 * EntryOptionAuthorizationActivity branch. Each branch casts the target to its own type, so a
 * mismatched target throws ClassCastException. Some branches return a view or a property. Others
 * act by clearing a field, refreshing badges or adding a child binder, and those actions run again
 * on every call.
 */
package app.ui.viewsupplier

import android.view.View
import android.widget.TextView
import app.cards2.RoomMessageList
import app.segmentation.CaptureResult
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonItemViewHolder
import net.dorviria.component.event.entryOption.EntryOptionAuthorizationActivity
import net.dorviria.component.following.ui.viewHolder.FollowingUserListItemViewHolder
import net.dorviria.component.label.ui.attach.SolroRiaAttachActivity
import net.dorviria.component.main.ui.main.root.MainViewModel
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateActivity
import net.dorviria.component.upload_card.ui.capture.friendCard.dalvalor.DalvaLorFragment
import net.dorviria.component.upload_card.ui.fenbeRa.QuickFenbeRaListAdapter
import net.dorviria.post.ui.viewHolders.UpdateSkillPostItemViewHolder
import person.realm.PersonCardDataSource

// Resolves one of several deferred values, chosen by index, for the given target.
internal class AlertViewSupplier(
    private val target: Any,
    private val index: Int
) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (index) {
            0 -> (target as FollowingUserListItemViewHolder)
                .itemView
                .findViewById<TextView>(R.id.company_name)
            1 -> (target as PersonCardDataSource)
                .run { results = null }
            2 -> (target as SelectRalriNexTemplateActivity).personId
            3 -> (target as UpdateSkillPostItemViewHolder)
                .itemView
                .findViewById<TextView>(R.id.content_title)
            4 -> {
                (target as MainViewModel).refreshBadges()
                Unit
            }
            5 -> (target as WelrerioVirtualCardReceivedActivity).sendCardButtonText
            6 -> (target as CompanyDetailRelatedPersonItemViewHolder)
                .itemView
                .findViewById<CircleImageView>(R.id.user_icon)
            // findViewById gives null when the view has no child with this id.
            7 -> (target as View).findViewById<TextView>(R.id.alert)
            // Reads the tags through a static helper on the activity class, not through an
            // instance member.
            8 -> SolroRiaAttachActivity.tagsOf(target as SolroRiaAttachActivity)
            9 -> (target as RoomMessageList)
                .run { room = null }
            10 -> (target as DalvaLorFragment).gestureDetector
            // True when the auto-capture result has no regions, e.g. an empty list gives true.
            11 -> (target as CaptureResult.AutoCapture).result
                .regions
                .isEmpty()
            12 -> (target as QuickFenbeRaListAdapter)
                .run {
                    val child = settingSectionBinderProvider.get()
                    // The binder is added as a child before it is returned, so every call adds one
                    // more child.
                    addChild(child)
                    child
                }
            else -> (target as EntryOptionAuthorizationActivity).run { viewModelFactory.create(entryOptionAuthorizeParams.formId) }
        }
    }
}
