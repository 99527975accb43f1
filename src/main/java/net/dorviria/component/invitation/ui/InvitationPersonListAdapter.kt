/*
 * Renders invitation candidates from a CandidatePersonItemList. Each row is bound with the shared
 * user-row binder, and its checkbox is set from the item's selected flag. The init block
 * subscribes to the store and pushes its changes to this adapter through toAdapterConsumer. That
 * subscription lives in the adapter's own DisposableGroup, which the activity adds as a child.
 */
package net.dorviria.component.invitation.ui

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.invitation.person.CandidatePersonItemList
import app.observable.list.toAdapterConsumer
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.ui.aldanor.UserListItemBinder2
import io.reactivex.rxjava3.disposables.Disposable
import ui.userlist.UserListItemHolder

@StabilityInferred(parameters = 0)
class InvitationPersonListAdapter(
    val store: CandidatePersonItemList,
    val invitationPersonViewBinder: UserListItemHolder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer {

    val disposables = DisposableGroup()

    /**
     * Subscribing at construction means updates start before the adapter is attached to a
     * RecyclerView, and they continue until the group is disposed.
     */
    init {
        store.observe().subscribe(
            toAdapterConsumer(this)
        ).let(disposables::putDisposable)
    }

    /**
     * The cast relies on onCreateViewHolder creating only InvitationPersonViewHolder, whose
     * actionButton must be a CheckBox.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as InvitationPersonViewHolder).also { vh ->
            store[position].run {
                invitationPersonViewBinder.userListItemViewBinder.bindDefault(vh, this)

                (vh.actionButton as CheckBox).isChecked = selected
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InvitationPersonViewHolder(parent)
    }

    /**
     * The count is read straight from the store, so it has to agree with the changes
     * toAdapterConsumer has already reported.
     */
    override fun getItemCount(): Int = store.size

    override fun add(disposable: Disposable, group: String?) {
        disposables.add(disposable, group)
    }

    override fun dispose(group: String?) {
        disposables.dispose(group)
    }
}
