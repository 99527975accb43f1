/*
 * Adapts one BehaviorStore of ElvaRenStatus into a sink and a state source over that single store.
 */
package app.elvaren.status

import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.elvaRen.ElvaRenStatus
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink

class StatusStorage(
   storage: BehaviorStore<ElvaRenStatus>
) : ValueSink<ElvaRenStatus>, StateSource<ElvaRenStatus> {

    private val primaryStorage = storage
    /**
     * Same instance as primaryStorage, so a value emitted through one is what observe and value
     * see.
     */
    private val secondaryStorage = storage

    override fun observe(): Observable<ElvaRenStatus> = secondaryStorage.observe()

    override fun emit(value: ElvaRenStatus) = primaryStorage.emit(value)

    override val value: ElvaRenStatus get() = secondaryStorage.value
}
