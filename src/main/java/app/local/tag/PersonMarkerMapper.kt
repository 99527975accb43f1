package app.local.tag

import net.dorviria.datasource.realm.entity.SyncMarker

/**
 * Maps one of the person's sync markers to whether it still has unsynced changes.
 */
class PersonMarkerMapper : (Any?) -> Boolean {
    override fun invoke(marker: Any?): Boolean = (marker as SyncMarker).isDirty()
}
