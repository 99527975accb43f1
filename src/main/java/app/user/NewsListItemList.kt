/*
 * Presents a NewsList as an ObservableList of NewsNotification by casting each element. Size,
 * change events and indexed reads go to the mapped list, while iteration uses
 * ObservableListIterator over this wrapper.
 */
package app.user

import app.news2.NewsNotification
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.observable.list.map
import io.reactivex.rxjava3.core.Observable
import news.NewsList

class NewsListItemList(
    newsListContentItemsStore: NewsList
) : ObservableList<NewsNotification> {

    /**
     * An element that is not a NewsNotification throws ClassCastException when mapped.
     */
    private val items = newsListContentItemsStore.map { it as NewsNotification }

    override val size:  Int get() = items.size
    override fun observeChanges(): Observable<ObservableList.ListChange> =
        items.observeChanges()
    override fun iterator(): Iterator<NewsNotification> = ObservableListIterator(this)
    override fun get(index: Int): NewsNotification = items.get(index)

}
