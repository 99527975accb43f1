/*
 * Actions the template selection ViewModel sends to its activity: edit a chosen template, open
 * help, or finish.
 */
package net.dorviria.component.personDetail.ui.ralrinex.template

import net.dorviria.domain.ralrinex.RalriNexTemplateId

sealed interface RalriNexTemplateEffect {
    data class OpenTemplateEdit(val templateId: RalriNexTemplateId) : RalriNexTemplateEffect
    data object OpenRalriNexHelp : RalriNexTemplateEffect
    data object FinishActivity : RalriNexTemplateEffect
}
