package pushnotification

import enums.UserRelation
import net.dorviria.common.component.worker.notification.NotificationBase
import net.dorviria.domain.person.PersonId

/** An event about a person while the app is in the foreground; person_id and person_kind are required. */
class ForegroundEventNotification(map: Map<String, String>) : NotificationBase(map) {
    val personId: PersonId = PersonId(map.getValue("person_id").toLong())
    val personKind: UserRelation = UserRelation.of(map.getValue("person_kind").toInt())
}
