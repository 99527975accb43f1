package app.following.selection

import android.content.Context
import android.view.View
import app.search.result.SearchResultItem
import enums.UserRelation
import com.mikepenz.aboutlibraries.ui.item.LibraryItem

/**
 * With kind 0, target must be a PersonSelectionState and extra a UserListItem, or the casts throw.
 */
class ItemClickListener(
    val kind: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val state = target as PersonSelectionState
                val item = extra as SearchResultItem.UserListItem
                state.listener.onTapUserListItem(item.personId, UserRelation.EIGHT_USER)
            }
        }
    }
}
