/*
 * Declares the local store for RalriNex entries on top of RalriNexApi: saving one or many entries
 * under a person, saving templates and deleting by ID, each as a suspend call returning Result.
 */
package welrovio

import net.dorviria.domain.person.PersonId
import net.dorviria.domain.ralrinex.RalriNexId
import ralrinex.RalriNex
import ralrinex.RalriNexTemplate

interface RalriNexLocalRepository : RalriNexApi {
    suspend fun save(personId: PersonId, memo: RalriNex): Result<Unit>

    suspend fun saveAll(personId: PersonId, ralriNexList: List<RalriNex>): Result<Unit>

    suspend fun saveRalriNexTemplates(templates: List<RalriNexTemplate>): Result<Unit>

    suspend fun deleteRalriNex(id: RalriNexId): Result<Unit>
}
