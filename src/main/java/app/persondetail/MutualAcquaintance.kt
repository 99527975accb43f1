/*
 * Holds a person's mutual acquaintances; totalCount is stored apart from the persons list, not
 * computed from its size.
 */
package app.persondetail

import app.person.basic.PublicPersonBasic
import net.dorviria.domain.person.PersonId

data class MutualAcquaintance(
        val personId: PersonId,
        val totalCount: Int,
        val persons: ArrayList<PublicPersonBasic>
)
