/*
 * Shows a home feed as one header row followed by every post from a wrapped post adapter, with
 * each post position shifted down by one. For post rows, the post adapter's view types, view
 * holders and binding are reused, and its change notifications are forwarded here with the same
 * offset. The header row is bound to counts observed from the header binder, and those
 * subscriptions are added to that binder's disposables. Disposal calls on this adapter are
 * delegated to a group built from both objects.
 */
package net.dorviria.component.main.ui.main.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.home.DispatchingClickListener
import app.home.FeedSubscriptionManager as HomeFeedHeaderBinder
import app.home.FollowingCompanyCountConsumer
import app.home.HomeFeedHeaderConsumer
import net.dorviria.post.ui.PostItemsAdapter
import net.dorviria.post.ui.viewHolders.PostItemViewHolder

class HomeItemsAdapter internal constructor(
    val postItemsAdapter: PostItemsAdapter,
    internal val homeFeedHeaderBinder: HomeFeedHeaderBinder,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer by DisposableGroup(postItemsAdapter, homeFeedHeaderBinder) {
    enum class HomeItemType {
        FEED_HEADER;

        /**
         * Offsets the ordinal by the number of post item types: with 3 post types, FEED_HEADER
         * gets 3 + 0 = 3.
         */
        fun intValue(): Int {
            // PostItemsAdapterからの続きにする
            return PostItemsAdapter.PostItemType.entries.size + ordinal
        }
    }

    init {
        // Post indices map to adapter positions one higher, so a post inserted at index 0 is
        // reported as inserted at position 1, just below the header.
        postItemsAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                notifyItemRangeChanged(positionStart + 1, itemCount)
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                notifyItemRangeInserted(positionStart + 1, itemCount)
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                // 移動時は全体を更新する
                notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                notifyItemRangeRemoved(positionStart + 1, itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                notifyItemRangeChanged(positionStart + 1, itemCount, payload)
            }
        })
    }

    override fun getItemCount(): Int {
        // An empty post store still gives a count of 1, the header alone.
        return postItemsAdapter.postItemsStore.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 gives index -1 and so the header; position 5 maps to post index 4.
        return when (val postItemIndex = position - 1) {
            -1 -> HomeItemType.FEED_HEADER.intValue()

            else -> {
                postItemsAdapter.getItemViewType(postItemIndex)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A post view type matches no HomeItemType, so find returns null and the post adapter
        // creates the holder.
        return when (HomeItemType.entries.find { it.intValue() == viewType }) {
            // ここにはViewTypeによって分岐してViewHolderを返す実装を記述。
            HomeItemType.FEED_HEADER -> {
                HomeFeedHeaderViewHolder(parent)
            }

            else -> {
                postItemsAdapter.createPostItemViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only header and post holders are expected here; any other holder type throws.
        when (holder) {
            is HomeFeedHeaderViewHolder -> {
                // A tap on the following count opens the followed people, one on the company count the followed companies.
                holder.countView.setOnClickListener(DispatchingClickListener(homeFeedHeaderBinder, 0))
                holder.titleView.setOnClickListener(DispatchingClickListener(homeFeedHeaderBinder, 4))
                // Each count store is observed and its values are pushed into the holder; the
                // subscription is added to the binder's disposables.
                homeFeedHeaderBinder.disposables.addDisposable(
                    homeFeedHeaderBinder.followingUserCountStore.observe()
                        .subscribe(HomeFeedHeaderConsumer(holder, 0)),
                )
                homeFeedHeaderBinder.disposables.addDisposable(
                    homeFeedHeaderBinder.followingCompanyCountStore.observe()
                        .subscribe(FollowingCompanyCountConsumer(holder, 0)),
                )
            }

            is PostItemViewHolder -> {
                val postItemIndex = position - 1
                // Uses the same one-row shift as getItemViewType when reading from the post store.
                postItemsAdapter.bindPostItem(holder, postItemsAdapter.postItemsStore[postItemIndex])
            }

            else -> throw IllegalStateException()
        }
    }
}
