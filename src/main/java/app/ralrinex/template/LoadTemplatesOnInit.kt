/*
 * Loads one person's templates into the view model, with isLoading true only while the use case
 * runs.
 */
package app.ralrinex.template

import kotlinx.coroutines.CoroutineScope
import net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateViewModel
import net.dorviria.domain.person.PersonId

class LoadTemplatesOnInit(
    private val model: SelectRalriNexTemplateViewModel,
    private val personId: PersonId,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.isLoading.value = true
        val execute = model.loadRalriNexTemplatesUseCase.execute(personId)
        if (execute.isSuccess) {
            // A successful null result also clears the selection.
            model.selectedTemplate.value = execute.getOrNull()
        }
        if (execute.exceptionOrNull() != null) {
            // Failure raises includeCollectedSub; success never clears it.
            model.includeCollectedSub.value = true
        }
        model.isLoading.value = false
    }
}
