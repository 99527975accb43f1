package app.elvaren.status

import net.dorviria.domain.elvaRen.ElvaRenStatus

class StatusSaver(
    private val storage: StatusStorage
) {
    fun saveStatus(status: ElvaRenStatus) {
        // Writing into the shared storage is what StatusStorage observers and getValue then see.
        storage.emit(status)
    }

    /** The status saved last. */
    fun get(): ElvaRenStatus = storage.value

    /** Puts the status back to idle (Canceled), as once an exchange's outcome has been shown. */
    fun load() = saveStatus(ElvaRenStatus.Canceled)
}
