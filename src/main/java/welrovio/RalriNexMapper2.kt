package welrovio

import io.realm.RealmList
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.ralrinex.RalriNexId
import net.dorviria.domain.ralrinex.RalriNexTemplateId
import ralrinex.RalriNex
import ralrinex.RalriNexOption
import ralrinex.RalriNexQuestion
import ralrinex.RalriNexTemplateOptionId
import zalnemex.Option
import zalnemex.Question
import zalnemex.Template

/**
 * Builds new ArrayLists with mapTo, so the domain object's question and option lists are plain
 * Kotlin lists rather than the Realm lists they were read from.
 */
fun Template.toDomain(): RalriNex {
    return RalriNex(
        id = RalriNexId(id),
        templateId = RalriNexTemplateId(templateId),
        templateName = templateName,
        questions = questions.mapTo(ArrayList()) { question ->
            RalriNexQuestion(
                id = question.id,
                name = question.name,
                options = question.options.mapTo(ArrayList()) { option ->
                    RalriNexOption(
                        id = option.id,
                        name = option.name,
                        isSelected = option.selected,
                        optionId = RalriNexTemplateOptionId(option.optionId)
                    )
                }
            )
        },
        textMemo = textMemo,
        lastUpdatedUserName = lastUpdatedUserName,
        lastUpdatedAt = lastUpdatedAt
    )
}

/**
 * personId is written only on the top-level Template; nested Question and Option rows get no owner
 * of their own.
 */
fun RalriNex.toRealm(
    personId: PersonId
): Template {
    return Template(
        id = id.id,
        personId = personId.value,
        templateId = templateId.id,
        templateName = templateName,
        textMemo = textMemo,
        lastUpdatedUserName = lastUpdatedUserName,
        lastUpdatedAt = lastUpdatedAt,
        questions = RealmList<Question>().apply {
            addAll(
                questions.map { question ->
                    Question(
                        id = question.id,
                        name = question.name,
                        options = RealmList<Option>().apply {
                            // Each question's options fill a new RealmList in the same order as
                            // the domain list.
                            addAll(
                                question.options.map { option ->
                                    Option(
                                        id = option.id,
                                        name = option.name,
                                        selected = option.isSelected,
                                        optionId = option.optionId.id
                                    )
                                }
                            )
                        }
                    )
                }
            )
        }
    )
}
