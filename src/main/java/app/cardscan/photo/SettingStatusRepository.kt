/*
 * Reads and writes invitation status in a SettingStatusStorage; resetStatus writes the same (0,
 * false) default that SettingStatusHolder starts with.
 */
package app.cardscan.photo

import app.card3.InvitationCheckStatus

class SettingStatusRepository(private val storage: SettingStatusStorage) {

    fun getStatus() = storage.value

    fun setStatus(status: InvitationCheckStatus) {
        storage.emit(status)
    }

    fun resetStatus() {
        setStatus(InvitationCheckStatus(0, false))
    }
}
