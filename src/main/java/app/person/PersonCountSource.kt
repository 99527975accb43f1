/*
 * Exposes a person count as a StateSource: observe streams indexFlow with empty as zero and
 * repeats dropped, shared among subscribers, while value reads visibleCountState.
 */
package app.person

import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource

class PersonCountSource(val repository: SharedContactListRepository) : StateSource<Int> {
    val count = repository.indexFlow.map(OptionalIntMapper).distinctUntilChanged().publish().refCount()

    override fun observe(): Observable<Int> = count.observeOnMainObservable()

    override val value: Int get() = repository.visibleCountState.getOrNull() ?: 0
}
