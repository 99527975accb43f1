/*
 * Builds the screen's view state from the person, template, selection map, note, change flag and
 * dialog type. Each template question becomes a Question, and each of its options reads its
 * selected flag from the map.
 */
package ralrinex.create

import app.person2.Person
import ralrinex.RalriNexTemplate
import ralrinex.RalriNexTemplateOptionId
import ralrinex.RalriNexTemplateQuestionId
import seltavo.Question
import seltavo.TargetPersonMapper

internal class StateCombiner(
    private val targetPersonFactory: TargetPersonMapper,
) {
    fun combine(
        person: Person,
        detail: RalriNexTemplate,
        hasChange: Boolean,
        note: String,
        selectedOptionIds: Map<RalriNexTemplateOptionId, Boolean>,
        dialogType: RalriNexExitDialogType,
    ): CreateRalriNexViewState {
        val targetPerson = targetPersonFactory.create(person)
        val questions = detail.questions
            .map {
                Question(
                    id = RalriNexTemplateQuestionId(it.id),
                    title = it.name,
                    options = it.options.mapTo(ArrayList()) { option ->
                        Question.Option(
                            id = RalriNexTemplateOptionId(option.id),
                            title = option.name,
                            isSelected = selectedOptionIds[RalriNexTemplateOptionId(option.id)] ?: false,
                        )
                    },
                )
            }
        return CreateRalriNexViewState(
            targetPerson = targetPerson,
            title = detail.name,
            questions = questions,
            note = note,
            isSubmitButtonEnabled = hasChange,
            dialogType = dialogType,
            isShowProgress = false,
        )
    }
}
