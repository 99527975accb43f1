/*
 * Shows an observable list of person items in a RecyclerView and binds each row with the supplied
 * UserListItemBinder. The subscription made in init forwards the list's change events to this
 * adapter through toAdapterConsumer. It is registered with the delegated DisposableGroup, so it
 * lives until that container is disposed.
 */
package net.dorviria.common.ui.userList

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.observable.list.ObservableList
import observable.toAdapterConsumer
import app.person2.PersonListItem
import option.NoneOption
import app.ui.aldanor.UserListItemBinder
import io.reactivex.rxjava3.internal.functions.Functions

class UserListItemAdapter(private
    val store: ObservableList<out PersonListItem>,
    private
    val itemViewBinder: UserListItemBinder) : RecyclerView.Adapter<SimpleUserListItemViewHolder>(), DisposableContainer by DisposableGroup() {
    init {
        // Errors from the change stream are not handled here and go to RxJava's missing-error
        // handler; completion does nothing.
        store.observeChanges().subscribe(toAdapterConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).autoDispose()}

    override
    fun getItemCount(): Int =store.size

    override
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleUserListItemViewHolder =SimpleUserListItemViewHolder(parent)

    override
    fun onBindViewHolder(holder: SimpleUserListItemViewHolder, position: Int) {
        // Each row is bound from the item at the same index in store, and NoneOption is passed as
        // the binder's third argument.
        itemViewBinder.bindItem(holder, store[position], NoneOption) }}
