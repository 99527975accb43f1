package listsource

import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import io.reactivex.rxjava3.core.Observable

/**
 * An observable list whose items are the latest list that [source] emitted; it is empty until the
 * first emission. Each emission replaces the items and reports a full data-set change. share()
 * lets several observers use one subscription to the source.
 */
class ObservableListSource<Entity : Any>(source: Observable<List<Entity>>) : ObservableList<Entity> {

    private var items: List<Entity> = emptyList()

    private val changes: Observable<ObservableList.ListChange> = source
        .doOnNext { items = it }
        .map<ObservableList.ListChange> { ObservableList.ListChange.DataSetChanged() }
        .share()

    override fun observeChanges(): Observable<ObservableList.ListChange> = changes

    override fun get(index: Int): Entity = items[index]

    override val size: Int
        get() = items.size

    override fun iterator(): Iterator<Entity> = ObservableListIterator(this)
}
