/*
 * Immutable public summary of one person, with their relation kind, work details and linked flag.
 */
package app.person.basic

import net.dorviria.domain.person.PersonId
import enums.UserRelation

data class PublicPersonBasic(
    val personId: PersonId,
    val personKind: UserRelation,
    val name: String,
    val photoURL: String,
    val company: String,
    val department: String,
    val title: String,
    val isLinked: Boolean,
)
