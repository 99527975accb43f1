/*
 * Computes one value on demand, picked by index from 0 to 6; every other index returns a binder
 * from the adapter's provider. Each branch casts the target to its own type, so a mismatch throws
 * ClassCastException.
 */
package app.ui.viewsupplier

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.feed.postitem.PostTagsHolder
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.component.companyDetail.ui.CompanyDetailRelatedPersonItemViewHolder
import net.dorviria.component.following.ui.viewHolder.FollowingUserListItemViewHolder
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import net.dorviria.component.postDetail.v8.ui.CompanyTagListActivity
import net.dorviria.post.ui.PostItemsAdapter
import net.dorviria.post.ui.viewHolders.UpdateSkillPostItemViewHolder

// Resolves one of several deferred values, chosen by index, for the given target.
internal class ListViewSupplier(
    private val target: Any,
    private val index: Int
) : () -> Any? {

    override operator fun invoke(): Any? {
        return when (index) {
            0 -> (target as FollowingUserListItemViewHolder)
                .itemView
                .findViewById<CircleImageView>(R.id.user_icon)
            1 -> PostTagsHolder((target as UpdateSkillPostItemViewHolder)
                .itemView
                .findViewById<View>(R.id.header))
            // Looks up the card image in the activity's own layout and gives null if it is absent.
            2 -> (target as WelrerioVirtualCardReceivedActivity).findViewById<DorviRiaView>(R.id.card_image)
            3 -> (target as CompanyDetailRelatedPersonItemViewHolder)
                .itemView
                .findViewById<TextView>(R.id.title)
            4 -> {
                (target as () -> Any?).invoke()
                Unit
            }
            5 -> (target as View).findViewById<CircleImageView>(R.id.user_icon)
            6 -> (target as CompanyTagListActivity).findViewById<RecyclerView>(R.id.company_tags_list)
            else -> (target as PostItemsAdapter)
                .pastCardAddPostItemBinderProvider
                .get()
        }
    }
}
