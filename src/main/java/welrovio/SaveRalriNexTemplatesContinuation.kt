/*
 * Forwards a template list supplied at call time to the repository's saveRalriNexTemplates and
 * returns its Result.
 */
package welrovio

import ralrinex.RalriNexTemplate

internal class SaveRalriNexTemplatesContinuation(
    private val repository: RalriNexLocalRepositoryImpl
) {
    suspend operator fun invoke(templates: List<RalriNexTemplate>): Result<Unit> =
        this.repository.saveRalriNexTemplates(templates)
}
