/*
 * Keeps a RecyclerView list of tagged people in step with SkillTaggedPeopleStore: each emitted
 * list is submitted and diffed with ListItemDiffCallback. Row binding is delegated to
 * UserListItemBinder, and the binder is also handed to the DisposableGroup this adapter delegates
 * to.
 */
package net.dorviria.component.label.ui.search

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.common.ui.userList.SimpleUserListItemViewHolder
import net.dorviria.common.util.ListItemDiffCallback
import net.dorviria.domain.actionlog.ActionId
import option.toOption
import app.person2.PersonListItem
import app.tagging.SkillTaggedPeopleStore
import app.ui.aldanor.UserListItemBinder

class SkillTaggedPersonListAdapter(
    store: SkillTaggedPeopleStore,
    private val binder: UserListItemBinder,
) : ListAdapter<PersonListItem, RecyclerView.ViewHolder>(ListItemDiffCallback<PersonListItem>() as DiffUtil.ItemCallback<PersonListItem>),
    DisposableContainer by DisposableGroup(binder) {

    /**
     * Subscribes when the adapter is constructed, so the list can fill before a RecyclerView is
     * attached. The subscription is added to the adapter's group.
     */
    init {
        store.observe()
            .subscribe { submitList(it) }
            .autoDispose()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SimpleUserListItemViewHolder).apply {
            // The cast holds because onCreateViewHolder only creates SimpleUserListItemViewHolder.
            // Every row gets the same fixed action id.
            binder.bindItem(this, getItem(position), ActionId(999018003).toOption())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SimpleUserListItemViewHolder(parent)
    }
}
