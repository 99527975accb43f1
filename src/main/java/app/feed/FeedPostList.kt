/*
 * Presents a post store whose last element is a sentinel as one indexed post list. The `items`
 * view shows every store element except the last, the `sentinel` view shows only that last
 * element, and the two are concatenated, then mapped so each element is tagged with its position
 * through PostItemInvoker. Reads go through the mapped list, and sizes come from the concatenated
 * source. Any store change reaches subscribers as DataSetChanged. While the store holds at most
 * the sentinel, size reports one.
 */
package app.feed

import app.feed.post.PostItem
import app.feed.post.PostItemSource
import app.observable.list.ConcatenatedList
import app.observable.list.IndexedMappedList
import app.observable.list.ObservableList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import io.reactivex.rxjava3.core.Observable

class FeedPostList(
    private val realmFeedPostItemsStore: PostFeedList
) : PostItemSource {

    /**
     * Positions pass straight to the store, since the hidden sentinel sits after every visible
     * post.
     */
    private val items = object : ObservableList<PostItem> {
        override val size: Int
            get() {
                val size = realmFeedPostItemsStore.size
                // 最終要素はサンチネルなのでこの API からは見せない
                return if (size == 0) 0 else size - 1
            }

        override fun get(position: Int): PostItem {
            return realmFeedPostItemsStore.get(position)
        }

        override fun iterator(): Iterator<PostItem> {
            return ObservableListIterator(this)
        }

        override fun observeChanges(): Observable<ListChange> {
            return realmFeedPostItemsStore.observeChanges().map(ItemMapper())
        }
    }

    /**
     * Ignores position and always returns the store's last element; its size is 1 once the store
     * has anything.
     */
    private val sentinel = object : ObservableList<PostItem> {
        override val size: Int
            get() = if (realmFeedPostItemsStore.size == 0) 0 else 1

        override fun get(position: Int): PostItem {
            return realmFeedPostItemsStore.get(realmFeedPostItemsStore.size - 1) // 最終要素はサンチネル
        }

        override fun iterator(): Iterator<PostItem> {
            return ObservableListIterator(this)
        }

        override fun observeChanges(): Observable<ListChange> {
            // The sentinel view emits nothing, so all change events come from the `items` view.
            return Observable.never()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private val composedObservableList = ConcatenatedList(items, sentinel) as ConcatenatedList<Any?>
    private val indexedComposedObservableList = IndexedMappedList(composedObservableList, PostItemInvoker())

    override fun iterator(): Iterator<PostItem> {
        return ObservableListIterator(this)
    }

    override fun observeChanges(): Observable<ListChange> {
        return indexedComposedObservableList.source.observeChanges()
    }

    /**
     * Elements come back as the mapped type and are cast back to PostItem.
     */
    override fun get(position: Int): PostItem {
        return indexedComposedObservableList.get(position) as PostItem
    }

    // 準備前は 1 件として扱う
    override val size: Int
        get() = when (items.size) {
            // items.size is 0 when the store holds nothing or only the sentinel. Example: a store
            // of 5 gives items 4 plus sentinel 1, so READY returns 5.
            0    -> ReadyState.NOT_READY
            else -> ReadyState.READY
        }.let {
            when (it) {
                ReadyState.NOT_READY -> 1
                ReadyState.READY     -> indexedComposedObservableList.source.size
            }
        }

    enum class ReadyState {
        NOT_READY, READY
    }
}
