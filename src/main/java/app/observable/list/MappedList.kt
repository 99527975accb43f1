/*
 * Applies a transform lazily: each get calls it afresh with nothing cached, while size and change
 * events pass through unchanged because mapping keeps positions one to one.
 */
package app.observable.list

import io.reactivex.rxjava3.core.Observable

class MappedList<Source, Result>(
    private val source: ObservableList<Source>,
    private val transform: (Source) -> Result,
) : ObservableList<Result> {
    override fun observeChanges(): Observable<ObservableList.ListChange> {
        return source.observeChanges()
    }

    override fun get(index: Int): Result {
        return transform(source[index])
    }

    override val size: Int
        get() = source.size

    override fun iterator(): Iterator<Result> {
        return ObservableListIterator(this)
    }
}
