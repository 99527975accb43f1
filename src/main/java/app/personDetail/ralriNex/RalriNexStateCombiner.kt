/*
 * Builds the EditRalriNexViewState from the target person and optional memo, the edited note and
 * option selections, the open dialog and the saving flag. The memo's questions become Question
 * objects. Each option's checked state comes from the selection map, not from the memo. The submit
 * flag is computed before the content and does not depend on whether a memo exists.
 */
package app.personDetail.ralriNex

import ralrinex.RalriNex
import ralrinex.RalriNexTemplateOptionId
import ralrinex.RalriNexTemplateQuestionId
import seltavo.Question
import seltavo.TargetPerson

class RalriNexStateCombiner {
    operator fun invoke(
        targetPersonState: Pair<TargetPerson, RalriNex?>,
        shouldSelectOptions: Boolean,
        selectedOptionsState: Pair<String, Map<RalriNexTemplateOptionId, Boolean>>,
        dialogType: EditDialogType?,
        isSaving: Boolean
    ): EditRalriNexViewState {
        val (targetPerson, ralriNex) = targetPersonState
        val selectedNote = selectedOptionsState.first
        val selectedOptionIds = selectedOptionsState.second
        // Submit needs shouldSelectOptions plus a non-blank note or at least one true selection.
        // For example, a note of "  " with the map {1 → false} gives false. The same map with one
        // entry set to true gives true.
        val canSubmit = shouldSelectOptions && (selectedNote.isNotBlank() || selectedOptionIds.values.any { it })
        // With no memo, the note and the selections are ignored and Blank is shown.
        val editContent = when (ralriNex) {
            null -> EditRalriNexContent.Blank
            else -> {
                RalriNexItem(
                    title = ralriNex.templateName,
                    note = selectedNote,
                    questions = ralriNex.questions.map { question ->
                        Question(
                            RalriNexTemplateQuestionId(question.id.split("_")[1].toLong()),
                            question.name,
                            ArrayList(question.options.map { option ->
                                Question.Option(
                                    option.optionId,
                                    option.name,
                                    selectedOptionIds[option.optionId] ?: false
                                )
                            })
                        )
                    }
                ).let { EditRalriNexContent.Loaded(it) }
            }
        }
        return EditRalriNexViewState(
            targetPerson,
            editContent,
            canSubmit,
            dialogType,
            isSaving
        )
    }
}
