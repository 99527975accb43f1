/*
 * Works as a two-argument function whose branch is chosen by type. Type 0 treats p2 as UAirship
 * and argument as a named user id, which is how AirshipUtilImpl queues it. Any other type treats
 * p1 and p2 as a RealmEntityStore and a Realm, and answers whether a TagEntity is enabled.
 */
package airship

import app.chat.RealmQueries
import app.realm.RealmEntityStore
import com.urbanairship.UAirship
import io.realm.Realm
import net.dorviria.component.chat.ui.rooms.ChatRoomsAdapter
import net.dorviria.datasource.realm.entity.TagEntity

class AirshipNamedUserAction(
    private val argument: Any,
    private val type: Int
) : Function2<Any, Any?, Any?> {
    override fun invoke(p1: Any, p2: Any?): Any? {
        when (type) {
            0 -> {
                val instance = p2 as UAirship
                val namedUserId = argument as String
                // Only replace the named user when it differs from the current one
                if (instance.contact.namedUserId != namedUserId) {
                    instance.contact.identify(namedUserId)
                }
                return Unit
            }
            else -> {
                val adapter = argument as ChatRoomsAdapter
                // The tag id is chosen from the adapter's roomVisibility; when no tag has that id,
                // findFirst gives null and the result is false.
                val tagEntity = RealmQueries
                    .execute(p1 as RealmEntityStore, "\$this\$read", p2 as Realm, "realm", TagEntity::class.java)
                    .equalTo(
                        "id",
                        if (adapter.roomVisibility) "ID_VISIBLE" else "ID_INVISIBLE"
                    )
                    .findFirst()
                return tagEntity?.isEnabled() ?: false
            }
        }
    }
}
