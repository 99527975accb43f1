/*
 * Selects, by nt, one value from the target: a child view found by id in a view holder or
 * presenter, a helper built around existing views, or a property of an activity or fragment. Each
 * branch first casts the target, so the target's class must match the branch. UserListViewHolder
 * hands AldaNor(this, 0) to lazy() for its user icon, so that branch runs once per holder.
 * Branches 2 and 10 build new LinkDetailHolder and StampImageBinder objects on every call.
 */
package app.ui.aldanor

import android.widget.CheckBox
import android.widget.ImageView
import app.chat.room.StampImageBinder
import app.feed.postitem.SubContentPostHolder
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomPresenter
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder
import net.dorviria.component.createPost.ui.selectCompanyTag.SelectCompanyTagViewHolder
import net.dorviria.component.label.ui.LabelDetailActivity
import net.dorviria.component.label.ui.search.SkillTaggedPersonListActivity
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment
import net.dorviria.post.ui.PostItemsAdapter
import net.dorviria.post.ui.viewHolders.TrendNewsArticleViewHolder

// Produces the value selected by [nt] from [target].
class AldaNor(
    private val target: Any?,
    val nt: Int
) : () -> Any? {
    /**
     * A wrong or null target for the chosen nt fails the cast and throws; any nt outside 0 to 10
     * reaches else.
     */
    override fun invoke(): Any? {
        // The numbers are local to AldaNor. The same nt in ActionAldaNor or
        // ProfileAldaNor selects something else.
        when (nt) {
            0 -> {
                // The user_icon view found here is what UserListViewHolder's userIconView getter
                // casts to CircleImageView.
                val src = target as UserListViewHolder
                val dst = src.itemView.findViewById<CircleImageView>(R.id.user_icon)
                return dst
            }
            1 -> {
                val src = target as TrendNewsArticleViewHolder
                val dst = src.itemView.findViewById<ImageView>(R.id.ranking_large)
                return dst
            }
            2 -> {
                val src = target as SubContentPostHolder
                val dst = SubContentPostHolder.LinkDetailHolder(src.container)
                return dst
            }
            3 -> {
                val src = target as WelrerioVirtualCardReceivedActivity
                val dst = src.receivedInfo
                return dst
            }
            4 -> {
                val src = target as LabelDetailActivity
                val dst = src.numberOfLabelledPeople
                return dst
            }
            5 -> {
                val src = target as SkillTaggedPersonListActivity
                val dst = src.adapter
                return dst
            }
            6 -> {
                val src = target as EditCardInfoActivity
                val dst = src.companyNameReadingEditText
                return dst
            }
            7 -> {
                val src = target as UploadProfileCardSettingsSecondCurrentFragment
                val dst = src.cameraResult
                return dst
            }
            8 -> {
                val src = target as ChatRoomPresenter
                val dst = src.rootView.findViewById<ImageView>(R.id.edit_icon_image)
                return dst
            }
            9 -> {
                val src = target as SelectCompanyTagViewHolder
                val dst = src.itemView.findViewById<CheckBox>(R.id.company_check)
                return dst
            }
            10 -> {
                val src = target as OthersMessageViewHolder
                // The findViewById type is inferred from StampImageBinder's first parameter, and
                // the holder's eightImageLoader is passed along with the view.
                val dst = StampImageBinder(src.itemView.findViewById(R.id.stamp_image), src.eightImageLoader)
                return dst
            }
            else -> {
                val src = target as PostItemsAdapter
                // There is no !! here, so whatever the provider returns, null included, is
                // returned. Unlike ActionAldaNor's else, nothing is added to the adapter.
                val dst = src.careerSummaryPostItemBinderProvider.get()
                return dst
            }
        }
    }
}
