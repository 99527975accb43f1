/*
 * Immutable value holding a SolroRia's id, its team id and its name.
 */
package solroria

import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.solroria.SolroRiaId

data class SolroRia(
    val id: SolroRiaId,
    val teamId: TeamId,
    val name: String
)
