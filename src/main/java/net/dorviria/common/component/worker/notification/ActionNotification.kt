/*
 * Notifications about an action on a person: construction parses the action id, person id and
 * person kind from the message map, and one variant also keeps the body text.
 */
package net.dorviria.common.component.worker.notification

import enums.UserRelation
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.person.PersonId

sealed class ActionNotification(message: Map<String, String>) : NotificationBase(message) {

    /**
     * Each key is required: getValue throws if the key is absent, and a non-numeric value throws
     * on parsing.
     */
    val actionId: ActionId = ActionId(message.getValue("tap_action_id").toLong())
    val personId: PersonId = PersonId(message.getValue("person_id").toLong())
    val personKind: UserRelation = UserRelation.of(message.getValue("person_kind").toInt())

    class DefaultActionNotification(message: Map<String, String>) : ActionNotification(message)

    class MessageBodyNotification(map: Map<String, String>) : ActionNotification(map) {
        val body: String = map["body"].toString()
    }
}
