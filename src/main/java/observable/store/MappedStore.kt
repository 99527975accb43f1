/*
 * Presents another store's list through a transform while passing its change events straight
 * through.
 */
package observable.store

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.core.Observable

class MappedStore<T, R>(val source: ObservableStore<T>, val transform: Function1<T, R>) : ObservableStore<R> {
    override fun events(): Observable<ListChange> {
        return source.events()
    }

    override val value: List<R>
        get() {
            // Recomputed on every read, so the transform runs once per item each time and indexes
            // still match the source's events.
            return source.value.map(transform)
        }

    override fun toString(): String {
        return source.toString()
    }
}
