/*
 * Immutable record linking a person to a card, with optional company details, a required contact
 * date, the contacted person and an optional profile.
 */
package garrino

import java.util.Date
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId

data class EvdeNo(
    val personId: PersonId,
    val cardId: CardId,
    val isMain: Boolean,
    val companyName: String?,
    val department: String?,
    val title: String?,
    val contactedAt: Date,
    val contactedPerson: ContactedPerson,
    val profile: EvdeNoProfile?
) {
    /**
     * Data class equality compares id, name and isMe together.
     */
    data class ContactedPerson(
        val personId: PersonId,
        val name: String,
        val isMe: Boolean
    )
}
