/*
 * Shows the entries of a PostItemSink as list rows. At construction it subscribes to the store's
 * change stream and passes the changes to itself through toAdapterConsumer. Item count and row
 * data are read straight from the store on every call, so the adapter keeps no copy of the list.
 * The subscription stays in disposableGroup until dispose is called.
 */
package net.dorviria.component.postDetail.ui.likedPersonList

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.feed.post.LikedPerson
import app.feed.post.PostItemSink
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.R
import observablelist.toAdapterConsumer
import app.ui.aldanor.UserListItemBinder2

class PostLikedPersonViewHolderAdapter(
    context: Context,
    private val likedPersonsStore: PostItemSink,
    private val itemViewBinder: UserListItemBinder2
) : RecyclerView.Adapter<PostLikedPersonViewHolder>(), DisposableContainer {
    private val disposableGroup = DisposableGroup()
    private val obs = LayoutInflater.from(context)

    init {
        // Forward store updates to this adapter
        disposableGroup.run { likedPersonsStore.observeChanges().subscribe(toAdapterConsumer(this@PostLikedPersonViewHolderAdapter)).autoDispose() }
    }

    /**
     * This value must match the change notifications already sent, or RecyclerView sees an
     * inconsistent count.
     */
    override fun getItemCount() = likedPersonsStore.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostLikedPersonViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return PostLikedPersonViewHolder(obs.inflate(R.layout.list_item_user_16dp, parent, false))
    }

    override fun onBindViewHolder(holder: PostLikedPersonViewHolder, position: Int) {
        // The adapter position is used directly as the store index.
        val p: LikedPerson = likedPersonsStore[position]
        itemViewBinder.bindDefault(holder, p)
    }

    override fun add(disposable: Disposable, key: String?) = disposableGroup.add(disposable, key)

    override fun dispose(key: String?) = disposableGroup.dispose(key)
    override fun addChild(child: DisposableContainer) = disposableGroup.addChild(child)
}
