/*
 * Views a concatenated list through a PostItemInvoker, calling it on every read with the index and
 * the element cast to PostItem, which throws for any other element; size and change events come
 * straight from the source.
 */
package app.observable.list

import app.feed.PostItemInvoker
import app.feed.post.PostItem
import io.reactivex.rxjava3.core.Observable

class IndexedMappedList(
    val source: ConcatenatedList<Any?>,
    private val transform: PostItemInvoker,
) : ObservableList<Any?> {
    override fun observeChanges(): Observable<ObservableList.ListChange> {
        return source.observeChanges()
    }

    override fun get(index: Int): Any? {
        return transform.invoke(index, source[index] as PostItem)
    }

    override val size: Int
        get() = source.size

    override fun iterator(): Iterator<Any?> {
        return ObservableListIterator(this)
    }
}
