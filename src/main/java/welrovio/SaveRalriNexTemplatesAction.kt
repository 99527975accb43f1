/*
 * Registers a SharedMemoTemplateSaveTask for the template list with the realmManager inside
 * runCatching, so an exception from addListener becomes a failure Result.
 */
package welrovio

import realm.template.SharedMemoTemplateSaveTask
import ralrinex.RalriNexTemplate

internal class SaveRalriNexTemplatesAction(
    private val repository: RalriNexLocalRepositoryImpl,
    private val templates: List<RalriNexTemplate>
) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        repository.realmManager.addListener(SharedMemoTemplateSaveTask(templates, 2))
    }
}
