package app.feed.binding

import android.view.View
import app.feed.post.PostSharePostItem
import app.feed.post.WeeklyUpdatedProfilesPostItem
import app.ui.action2.PostItemBinderHolder
import net.dorviria.component.companyDetail.ui.hiring.RelatedEmployeesAdapter
import fenrabex.RelatedEmployeeSummary

/**
 * kind selects the owner and item types: 0 is a weekly updated profiles post, 1 a related
 * employee, and anything else a shared post. Mismatched types throw only when clicked.
 */
class MultiModeClickListener(private val kind: Int, private val owner: Any, private val item: Any) : View.OnClickListener {
    override fun onClick(v: View) { when(kind) { 0 -> (owner as PostActionDependencies).run { postItemListActions.openPostDetail((item as WeeklyUpdatedProfilesPostItem).postId) }; 1 -> (owner as RelatedEmployeesAdapter).run { action.openPersonDetail((item as RelatedEmployeeSummary).requirementId, item.personId, item.personKind) }; else -> (owner as PostItemBinderHolder).run { listActions.openPostDetail((item as PostSharePostItem).postId) } } }
}
