package welrovio

import kotlinx.coroutines.flow.Flow
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.ralrinex.RalriNexId
import net.dorviria.domain.ralrinex.RalriNexTemplateId
import ralrinex.RalriNex
import ralrinex.RalriNexTemplate

/**
 * fetchTemplate looks up by template id and fetchRalriNex by memo id. Either may succeed with
 * null.
 */
interface RalriNexApi {
    fun observeSharedMemos(personId: PersonId): Flow<List<RalriNex>>
    suspend fun fetchTemplate(templateId: RalriNexTemplateId): Result<RalriNex?>
    suspend fun fetchRalriNex(id: RalriNexId): Result<RalriNex?>
    suspend fun getTemplate(id: RalriNexTemplateId): Result<RalriNexTemplate>
}
