/*
 * Moves a room's tag between the two flagged entities in one Realm transaction and sets its active
 * field to isVisible. When isVisible is true the tag moves from the false-flagged entity to the
 * true-flagged one; otherwise it moves the other way.
 */
package app.chat3

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.domain.chat.RoomId

class RoomVisibilityUpdater(
    private val roomId: RoomId,
    private val isVisible: Boolean
) : Function2<RealmEntityStore, Realm, Unit> {
    override fun invoke(realmEntityStore: RealmEntityStore, realm: Realm) {
        // Both flagged entities must exist; otherwise requireNotNull throws
        // IllegalArgumentException.
        val trueFlag = requireNotNull(realmEntityStore.findFlaggedEntity(realm, true))
        val falseFlag = requireNotNull(realmEntityStore.findFlaggedEntity(realm, false))
        // The tag is looked up by rowId in the source list. For example, with isVisible true and
        // room 42, the tag must be in the false-flagged list, or IllegalStateException is thrown.
        val target = (if (isVisible) falseFlag else trueFlag).tags.firstOrNull { it.rowId == roomId.value } ?: throw IllegalStateException()
        target.active = isVisible
        if (isVisible) {
            falseFlag.tags.remove(target)
            realmEntityStore.saveEntity(trueFlag, target)
        } else {
            trueFlag.tags.remove(target)
            realmEntityStore.saveEntity(falseFlag, target)
        }
    }
}
