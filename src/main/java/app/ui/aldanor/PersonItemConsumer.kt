/*
 * Handles the result of a person card load. When the result holds a value, the row's views are
 * made visible and the data is bound through the binder's view binder.
 */
package app.ui.aldanor

import android.view.View
import app.person2.PersonListItem
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.common.ui.userList.SimpleUserListItemViewHolder
import net.dorviria.domain.actionlog.ActionId
import option.Option
import option.SomeOption

class PersonItemConsumer<T>(
    private val holder: SimpleUserListItemViewHolder,
    private val listItemBinder: UserListItemBinder,
    private val actionId: Option<ActionId>,
) : Consumer<Any> {
    override fun accept(person: Any) {
        // Any other value, such as an empty option, is ignored, and the row stays as bindItem left
        // it, hidden.
        if (person is SomeOption<*>) {
            holder.cardView.imageView.visibility = View.VISIBLE
            holder.nameView.visibility = View.VISIBLE
            holder.companyNameView.visibility = View.VISIBLE
            holder.department.visibility = View.VISIBLE
            holder.title.visibility = View.VISIBLE
            holder.iconView.visibility = View.VISIBLE

            listItemBinder.userListItemViewBinder.bind(
                holder,
                person.getOrThrow() as PersonListItem.PersonListItemData,
                actionId
            )
        }
    }
}
