/*
 * Mirrors invitation status into a field: each storage emission refreshes status from the
 * repository, and observers receive that refreshed status.
 */
package app.cardscan.photo

import app.card3.InvitationCheckStatus
import io.reactivex.rxjava3.core.Observable
import observable.store.StateSource

internal class SettingStatusHolder(
    val repository: SettingStatusRepository,
    storage: SettingStatusStorage
) : StateSource<InvitationCheckStatus> {

    /**
     * Stays InvitationCheckStatus(0, false) until an emission passes through sharedStatus, which
     * only happens while sharedStatus has an observer.
     */
    var status: InvitationCheckStatus = InvitationCheckStatus(0, false)

    val sharedStatus =
        storage.observe().doOnNext(SettingInviteHandler(this))
            .map(ChatRoomsInjector(this))
            .share()

    override val value: InvitationCheckStatus
        get() = status

    // Hides the shared stream behind a plain observable
    override fun observe(): Observable<InvitationCheckStatus> {
        return sharedStatus.hide().cast(InvitationCheckStatus::class.java)
    }
}
