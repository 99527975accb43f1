/*
 * Runs one Realm query chosen by kind. Kind 0 returns all FileListEntity rows for the store's
 * person id. Any other kind returns whether the tag entity holds a tag whose conversationId equals
 * the room id, and a missing tag entity or tag list yields false.
 */
package person.detail.memo

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.FileListEntity
import net.dorviria.domain.chat.RoomId

class RoomLookupFunction(private val target: Any, private val kind: Int) : (RealmEntityStore, Realm) -> Any {
    override fun invoke(p1: RealmEntityStore, p2: Realm): Any =
        when (kind) {
            0 -> p2.where(FileListEntity::class.java)
                .equalTo("personId", (target as PersonDetailProfileStore).personId.value)
                .findAll()

            else -> p1.findTagEntity(p2, false)
                ?.tags
                ?.find { it.conversationId == (target as RoomId).value } != null
        }
}
