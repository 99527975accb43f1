/*
 * Builds the action log for viewing a card, carrying the viewed person's id and a card kind.
 */
package app.actionlog

import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.person.PersonId

class CardViewActionLog(targetPersonId: PersonId, cardKind: CardKind)
    : ActionLog(ActionId(100000070),
    mapOf("object_person_id" to targetPersonId.value,
        "card_kind" to cardKind.value
    )
) {
    /**
     * Only the Int value is put in the log map, not the entry name.
     */
    enum class CardKind(val value: Int) {
        PROFILE_CARD(1),
        FRIEND_CARD(2)
    }
}
