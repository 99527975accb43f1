/*
 * Summary of one employee linked to a listing via requirementId; as Identifiable, two summaries
 * with equal person ids share an identity even if other fields differ.
 */
package fenrabex

import app.identity.Identifiable
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.user.UserIcon
import enums.UserRelation

data class RelatedEmployeeSummary(
    val personId: PersonId,
    val personKind: UserRelation,
    val icon: UserIcon,
    val name: String,
    val department: String,
    val title: String,
    val requirementId: FenraBexId
) : Identifiable {
    // Identified by the employee's person id
    override val id: Any
        get() = personId
}
