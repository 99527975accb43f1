/*
 * Uses the same code-based dispatch for another set of screens: an integer picks one of twelve
 * branches, most of which read a field or look up a view on the captured subject at call time. One
 * branch changes state instead of reading it. Another only formats the subject as text, so it
 * accepts any value, null included.
 */
package ui.lambdas

import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.chat.members.RealmPersonCollection
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.PostCardHolder
import net.dorviria.R
import net.dorviria.domain.onAir.report.DravaTorId
import net.dorviria.common.ui.personDetail.PhoneMenuFragment
import net.dorviria.component.onair.ui.entry.EventEntryDialogFragment
import net.dorviria.component.onair.ui.report.DravaTorWatchVideoDialogFragment
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListActivity
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCommentViewHolder
import net.dorviria.post.ui.options.OthersPostOptionFragment
import net.dorviria.post.ui.viewHolders.CareerSummaryPostItemViewHolder
import net.dorviria.ui.contactsSync.ContactsSyncStartActivity
import postdetail.LayoutHolder

// Produces the value selected by [arity] from [subject].
internal class DispatchThunk(private val subject: Any?, private val arity: Int) :
    Function0<Any?> {
    /**
     * Codes 0 to 10 are matched explicitly; any other code treats the subject as
     * PhoneMenuFragment.
     */
    override fun invoke(): Any? = when (arity) {
        0 -> (subject as RalriNexListActivity).personId
        1 -> (subject as OthersPostOptionFragment).postItem
        // Builds a new PostCardHolder on every call. Nothing is cached between invocations.
        2 -> PostCardHolder((subject as CareerSummaryPostItemViewHolder).itemView.findViewById(R.id.reactions_area))
        3 -> (subject as CompanyHeaderHolder).rootView.findViewById<TextView>(R.id.comment_name)
        // Uses a string template, so a null subject yields "value is null" instead of throwing.
        4 -> "value is $subject"
        5 -> (subject as PostDetailCommentViewHolder).itemView.findViewById<TextView>(R.id.comment_like_count)
        6 -> (subject as LayoutHolder).containerView.findViewById<Group>(R.id.update_title_group)
        7 -> (subject as EventEntryDialogFragment).onAirEventId
        // requireArguments throws if the fragment has no arguments, and requireNotNull throws
        // IllegalArgumentException if nothing is stored under that key.
        8 -> requireNotNull((subject as DravaTorWatchVideoDialogFragment).requireArguments().getParcelable<DravaTorId>("KEY_EVENT_ID"))
        9 -> (subject as ContactsSyncStartActivity).syncType
        10 -> {
            (subject as RealmPersonCollection).realmEntity = null
            Unit
        }
        else -> (subject as PhoneMenuFragment).numbers
    }
}
