/*
 * Describes a list-backed store: a snapshot list plus a stream of list change events.
 */
package observable.store

import app.observable.list.ObservableList.ListChange
import io.reactivex.rxjava3.core.Observable

interface ObservableStore<Entity> {
    fun events(): Observable<ListChange>

    val value: List<Entity>
}
