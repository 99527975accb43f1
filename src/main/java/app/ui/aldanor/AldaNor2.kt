/*
 * Follows the AldaNor0 pattern for branches 0 to 8 plus else. Branch 0 treats a bare View as the
 * target. Several branches build holders around a found child view. Branch 2 takes such a holder
 * back as its target, so one supplier's result can feed another's lookup.
 */
package app.ui.aldanor

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.feed.postitem.PostCardHolder
import app.feed.postitem.SubContentImageHolder
import net.dorviria.R
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.common.ui.userList.SimpleUserListItemViewHolder
import net.dorviria.component.cytatia.CaldaTiaFragment
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.component.chat.ui.room.viewHolders.HeaderViewHolder
import net.dorviria.component.myPage.ui.MyPageListItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUserPostItemViewHolder
import net.dorviria.component.upload_card.ui.settings.ocrresult.UploadProfileCardSettingsOcrResultFragment
import net.dorviria.post.ui.viewHolders.PastCardAddPostItemViewHolder

/** Supplies the lazily created value that [index] selects from [target]. */
class AldaNor2(val target: Any?, val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        val target: Any? = this.target
        // Index 0 casts to a plain View, so any view owning company_name works; indices past 8 go
        // to the HeaderViewHolder branch.
        return when (this.index) {
            0 -> (target as View).findViewById<TextView>(R.id.company_name)
            1 -> {
                val view: View = (target as PastCardAddPostItemViewHolder).itemView
                    .findViewById(R.id.reactions_area)
                // Index 1 wraps reactions_area in a PostCardHolder, while index 2 takes a
                // PostCardHolder and finds reactions_area again inside that holder's view.
                PostCardHolder(view)
            }
            2 -> (target as PostCardHolder).view.findViewById<ConstraintLayout>(R.id.reactions_area)
            3 -> {
                val view: View = (target as PostDetailUserPostItemViewHolder).itemView
                    .findViewById(R.id.sub_content_area)
                // Throws if sub_content_area is not a FrameLayout; a null lookup result also fails
                // this non-null cast.
                val layout = view as FrameLayout
                SubContentImageHolder(layout)
            }
            4 -> (target as CaldaTiaFragment).chatBadge
            // The target must be the nested TaltaTia holder, not MyPageListItemViewHolder
            // itself.
            5 -> (target as MyPageListItemViewHolder.TaltaTia).itemView.findViewById<TextView>(
                R.id.career_period
            )
            // Returns the fragment's request code as stored; nothing here checks its value.
            6 -> (target as PermissionRequestFragment).requestCode
            7 -> (target as UploadProfileCardSettingsOcrResultFragment).factory
            8 -> (target as ChatRoomActivity).rootView
            else -> (target as HeaderViewHolder).itemView.findViewById<TextView>(
                R.id.company_department_title
            )
        }
    }
}
