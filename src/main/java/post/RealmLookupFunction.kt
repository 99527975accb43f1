/*
 * Realm query whose result type depends on mode: 0 returns all CardRecord rows whose id equals the
 * key, and any other mode returns whether a room with the key's id exists.
 */
package post

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.domain.chat.RoomId

internal class RealmLookupFunction(val key: Any, val mode: Int) : (RealmEntityStore, Realm) -> Any {
  override fun invoke(store: RealmEntityStore, realm: Realm): Any {
    when (mode) {
      0 -> {
        // The key has to be a String in this mode, or the cast throws.
        return realm.where(CardRecord::class.java).equalTo("id", key as String).findAll()
      }
      else -> {
        // Whether the chat list contains a room with the given id
        val room =
            store.findFlaggedEntity(realm, false)?.tags?.firstOrNull { it.rowId == (key as RoomId).value }
        // If findFlaggedEntity or its tags give null, room is null and the result is false.
        return room != null
      }
    }
  }
}
