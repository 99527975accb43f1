/*
 * A PostItemSource that holds nothing and never changes. observeChanges completes without emitting
 * anything, size is zero, and get rejects every index.
 */
package app.di.companydetail

import app.feed.post.PostItem
import app.feed.post.PostItemSource
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import io.reactivex.rxjava3.core.Observable

class EmptyItemList : PostItemSource {
    override fun observeChanges(): Observable<ObservableList.ListChange> {
        val empty = Observable.empty<ObservableList.ListChange>()
        return empty
    }

    /**
     * Size is 0, so every index is out of range and get always throws IllegalArgumentException.
     */
    override fun get(index: Int): PostItem = throw IllegalArgumentException()

    override val size: Int
        get() = 0

    override fun iterator(): Iterator<PostItem> = ObservableListIterator(this)
}
