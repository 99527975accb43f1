/*
 * Adapts a list of people for the related-employees screen, binding every row through the injected
 * UserListItemBinder. The diff callback is typed for Identifiable and cast to accept Any, so every
 * submitted item must be Identifiable, and onBindViewHolder also requires each item to be a
 * PersonListItem.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.aldanor.UserListItemBinder
import app.person2.PersonListItem
import app.identity.Identifiable
import javax.inject.Inject
import net.dorviria.common.ui.userList.SimpleUserListItemViewHolder
import net.dorviria.common.util.ListItemDiffCallback
import option.NoneOption

@StabilityInferred(parameters = 0)
class FenraBexRelatedEmployeesAdapter @Inject constructor(
    private val binder: UserListItemBinder
) : ListAdapter<Any, RecyclerView.ViewHolder>(ListItemDiffCallback<Identifiable>() as DiffUtil.ItemCallback<Any>) {
    /**
     * There is a single row type: viewType is ignored and each row uses the simple user list
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SimpleUserListItemViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both casts throw if a holder or item of another type reaches this point; NoneOption is
        // passed as the binder's option argument.
        binder.bindItem(holder as SimpleUserListItemViewHolder, getItem(position) as PersonListItem, NoneOption)
    }
}
