/*
 * Combines the person, the loaded templates and two flags into one
 * SelectRalriNexTemplateViewState; the view model supplies only the factory that turns the person
 * into a TargetPerson.
 */
package app.ralrinex.template

import app.person2.Person
import app.ralrinex.template.SelectRalriNexTemplateViewState.TemplateListState
import net.dorviria.component.personDetail.ui.ralrinex.template.SelectRalriNexTemplateViewModel
import ralrinex.RalriNexTemplateData
import seltavo.TargetPerson

class TemplateStateCombiner(
    private val viewModel: SelectRalriNexTemplateViewModel,
) : suspend (Person?, List<RalriNexTemplateData>?, Boolean, Boolean) -> SelectRalriNexTemplateViewState {
    override suspend fun invoke(
        person: Person?,
        templates: List<RalriNexTemplateData>?,
        isLoading: Boolean,
        showErrorDialog: Boolean,
    ): SelectRalriNexTemplateViewState {
        // Runs first, so a null person throws IllegalArgumentException even while templates are
        // still loading.
        val targetPerson = createTargetPerson(person)
        // The header stays visible while loading and hides only when nothing was loaded or the list is empty.
        var isVisibleSelectTemplateHeader = true
        val templateListState: TemplateListState
        // Examples: null and loading gives Loading; null and idle gives Blank; a non-null list
        // ignores isLoading.
        if (templates == null) {
            if (isLoading) {
                templateListState = TemplateListState.Loading
            } else {
                templateListState = TemplateListState.Blank
                isVisibleSelectTemplateHeader = false
            }
        } else {
            templateListState =
                TemplateListState.ContentList(
                    templates.map { template ->
                        SelectRalriNexTemplateViewState.RalriNexTemplate(
                            template.id,
                            template.name,
                            template.questions.map { it.name },
                        )
                    },
                )
            // Three templates give a visible header; an empty list gives ContentList(empty) with
            // the header hidden.
            isVisibleSelectTemplateHeader = templates.isNotEmpty()
        }
        // showErrorDialog passes through unchanged.
        return SelectRalriNexTemplateViewState(
            isVisibleSelectTemplateHeader,
            templateListState,
            targetPerson,
            showErrorDialog,
        )
    }

    private fun createTargetPerson(person: Person?): TargetPerson {
        val requiredPerson: Person = requireNotNull(person)
        return viewModel.targetPersonFactory.create(requiredPerson)
    }
}
