package observable.store

import app.observable.list.ObservableList.ListChange
import jc.Observable

/**
 * Passes events through unchanged; the list keeps its length and order.
 */
class MappedStore(val source: ObservableStore<Any>, val transform: Function1<Any, Any>) : ObservableStore<Any> {
    override fun events(): Observable<ListChange> {
        return source.events()
    }

    override val value: List<Any>
        get() {
            // Applies the transform again on every read, with no caching.
            return source.value.map(transform)
        }

    override fun toString(): String {
        return source.toString()
    }
}
