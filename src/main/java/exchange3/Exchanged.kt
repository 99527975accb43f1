package exchange3

import enums.UserRelation
import net.dorviria.domain.person.PersonId

/**
 * A card exchange reported while the app is in the foreground: the message to show and the person
 * it was exchanged with.
 */
data class Exchanged(
    val message: String,
    val personId: PersonId,
    val personKind: UserRelation
)
