/*
 * On click, toggles one person's id in the shared selection store, emitting the list without that
 * id if it is present or with it appended if not, then asks the adapter to redraw the row at the
 * stored position.
 */
package app.following.selection

import android.view.View
import app.search.result.SearchResultItem
import net.dorviria.component.following.ui.adapter.ManageFollowingUsersAdapter

internal class PersonSelectClickListener(
    val state: PersonSelectionState,
    val item: SearchResultItem.UserListItem,
    val adapter: ManageFollowingUsersAdapter,
    val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        state.selectedPersonIds
            .let { it to it.value }
            .let { (behaviorStore, selectedIds) ->
                behaviorStore to if (selectedIds.contains(item.personId)) {
                    // filterNot drops every copy of the id, so duplicates are removed together.
                    behaviorStore.value.filterNot { it == item.personId }
                } else {
                    behaviorStore.value + item.personId
                }
            }
            .let { (behaviorStore, ids) -> behaviorStore.emit(ids) }

        adapter.notifyItemChanged(position)
    }
}
