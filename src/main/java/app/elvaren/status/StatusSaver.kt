package app.elvaren.status

import net.dorviria.domain.elvaRen.ElvaRenStatus

internal class StatusSaver(
    private val storage: StatusStorage
) {
    fun saveStatus(status: ElvaRenStatus) {
        // Writing into the shared storage is what StatusStorage observers and getValue then see.
        storage.emit(status)
    }
}
