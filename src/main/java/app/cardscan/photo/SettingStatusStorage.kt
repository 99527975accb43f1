/*
 * Wraps a BehaviorStore of InvitationCheckStatus as a StateSource and a ValueSink, forwarding
 * every call; SettingStatusRepository writes through emit and SettingStatusHolder subscribes
 * through observe.
 */
package app.cardscan.photo

import app.card3.InvitationCheckStatus
import io.reactivex.rxjava3.core.Observable
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink

class SettingStatusStorage(
    private val storage: BehaviorStore<InvitationCheckStatus>
) : StateSource<InvitationCheckStatus>, ValueSink<InvitationCheckStatus> {
    override val value: InvitationCheckStatus
        get() = storage.value

    override fun observe(): Observable<InvitationCheckStatus> = storage.observe()

    /**
     * When SettingStatusHolder is built on this same instance, each emit reaches its doOnNext
     * refresh, but only while it has an observer.
     */
    override fun emit(value: InvitationCheckStatus) {
        storage.emit(value)
    }
}
