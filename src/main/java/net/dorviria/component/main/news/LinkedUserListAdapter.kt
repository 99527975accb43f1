/*
 * Binds each row by position from NewsItemList and keeps the row count equal to its size. Changes
 * reported by NewsItemList are turned into this adapter's notify calls by toAdapterConsumer. The
 * subscription lives in a DisposableGroup that the adapter exposes as a DisposableContainer, so an
 * owner that adds it as a child or calls dispose stops the updates.
 */
package net.dorviria.component.main.news

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.ui.aldanor.LazyUserListItemViews
import app.ui.aldanor.UserListItemBinder2
import app.ui.aldanor.UserListItemHolder3
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.R
import news.NewsItemList
import observablelist.toAdapterConsumer
import viewutil.inflateView

/**
 * The people linked to one news item (LinkedUsersActivity's list). Rows follow NewsItemList, which
 * rereads the news item's linked users on every Realm change; taps go to the binder's listener.
 */
class LinkedUserListAdapter(
    private val linkedUsers: NewsItemList,
    private val itemViewBinder: UserListItemBinder2
) : RecyclerView.Adapter<LinkedUserListAdapter.ViewHolder>(), DisposableContainer {
    private val disposables = DisposableGroup()

    init {
        // Subscribed at construction, so change notices flow even before the adapter is attached
        // to a list. The null key adds the subscription without a key.
        disposables.add(linkedUsers.observeChanges().subscribe(toAdapterConsumer(this)), null)
    }

    override fun getItemCount(): Int = linkedUsers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflateView(R.layout.list_item_linked_user, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The binder fills the holder through UserListItemHolder3; the row's views are found only
        // when the binder first touches them.
        itemViewBinder.bindDefault(holder, linkedUsers[position])
    }

    override fun add(disposable: Disposable, key: String?) = disposables.add(disposable, key)

    override fun dispose(key: String?) = disposables.dispose(key)

    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    /**
     * LazyUserListItemViews looks up each view in itemView on first access rather than at holder
     * creation.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        UserListItemHolder3 by LazyUserListItemViews(itemView)
}
