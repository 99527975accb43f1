/*
 * Forwards a template ID given at call time to the repository's getTemplate and returns its Result
 * as is.
 */
package welrovio

import net.dorviria.domain.ralrinex.RalriNexTemplateId
import ralrinex.RalriNexTemplate

internal class GetTemplateContinuation(
    private val repository: RalriNexLocalRepositoryImpl
) {
    suspend operator fun invoke(id: RalriNexTemplateId): Result<RalriNexTemplate> =
        this.repository.getTemplate(id)
}
