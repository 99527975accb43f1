/*
 * Feeds a RecyclerView from a PersonCardDataSource. At construction it subscribes to the store's
 * change stream and forwards each change through toAdapterConsumer, so the list refreshes itself.
 * The subscription lives in a private DisposableGroup, and the owner cancels it by calling dispose
 * on this adapter. Counts and rows are read straight from the store at bind time and drawn by the
 * shared UserListItemBinder2.
 */
package net.dorviria.component.personDetail.ui.conenctedColleagues

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import observablelist.toAdapterConsumer
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.ui.aldanor.UserListItemBinder2
import net.dorviria.R
import person.realm.PersonCardDataSource
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

class ConnectedColleaguesAdapter(
    private val connectedColleaguesStore: PersonCardDataSource,
    private val itemViewBinder: UserListItemBinder2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer {
    /**
     * This group owns the change subscription. The three DisposableContainer overrides only
     * delegate to it.
     */
    private val disposables = DisposableGroup()

    init {
        val subscription = connectedColleaguesStore.observeChanges()
                .subscribe(toAdapterConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        with(disposables) { subscription.autoDispose() }
    }

    override fun add(disposable: Disposable, key: String?) = disposables.add(disposable, key)
    override fun dispose(key: String?) = disposables.dispose(key)
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    /**
     * The size is read live from the store, so it reflects whatever the store holds when
     * RecyclerView asks.
     */
    override fun getItemCount() = connectedColleaguesStore.size

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = AppUiUtils.inflateView(viewGroup, R.layout.list_item_user_16dp, false)
                .let(::ConnectedColleagueViewHolder)

        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates
        // ConnectedColleagueViewHolder.
        val typedHolder = holder as ConnectedColleagueViewHolder
        val data = connectedColleaguesStore.get(position)

        itemViewBinder.bindDefault(typedHolder, data)
    }
}
