/*
 * Shows the entries of a SearchableList as checkable user rows. The constructor subscribes to the
 * list's change stream and forwards changes to this adapter, keeping the subscription in a
 * DisposableGroup. The DisposableContainer methods delegate to that group, so disposing it through
 * this adapter ends the updates. Binding hands each entry to the shared row binder, then applies
 * the entry's enabled state.
 */
package net.dorviria.component.chat.ui.members.select

import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.chatmembers.ChatMemberSelectionDependencies
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.R
import adapters.toAdapterConsumer
import app.chat.models.SearchableList
import app.chat.models.ToggleFlag
import app.cardimage.AppUiUtils
import io.reactivex.rxjava3.disposables.Disposable

@StabilityInferred(parameters = 0)
class ChatMemmberSearchAdapter(
    private val personInAppSearchResultStore: SearchableList,
    private val chatMemberSearchItemBinder: ChatMemberSelectionDependencies
) : RecyclerView.Adapter<ViewHolder>(), DisposableContainer {

    private val disposables = DisposableGroup()

    init {
        // Subscribing in init means updates flow from construction until the group is disposed.
        val disposable = personInAppSearchResultStore.observeChanges().subscribe(toAdapterConsumer())
        disposables.addDisposable(disposable)
    }

    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    /**
     * The count is read live from the store, so it must match the change notifications already
     * sent, or RecyclerView positions go out of step.
     */
    override fun getItemCount(): Int {
        return personInAppSearchResultStore.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns this holder type.
        holder as ChatMemberSearchItemViewHolder
        // Every entry must be a ToggleFlag; any other entry throws ClassCastException here.
        val toggleFlag = personInAppSearchResultStore[position] as ToggleFlag

        chatMemberSearchItemBinder.selectableUserListItemViewBinder.bind(
            holder,
            toggleFlag,
            app.chatmembers.ItemBindingCallback(chatMemberSearchItemBinder, toggleFlag)
        )

        // These are set after bind, so the entry's enabled state overrides anything bind left on
        // these views.
        holder.checkBox.isEnabled = toggleFlag.isEnabled
        holder.itemView.isEnabled = toggleFlag.isEnabled
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = AppUiUtils.inflateView(parent, R.layout.list_item_checkable_user, false)
        return ChatMemberSearchItemViewHolder(view)
    }
}
