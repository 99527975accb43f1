/*
 * Implements all four listener callbacks as empty bodies, so a screen given it ignores every back,
 * dialog, template and help event.
 */
package app.ralrinex.template

import net.dorviria.domain.ralrinex.RalriNexTemplateId

/**
 * Preview 用の no-op listener
 */
class NoOpSelectionListener : RalriNexTemplateSelectionListener {
    override fun onClickBack() {}
    override fun onDismissConnectionErrorDialog() {}
    override fun onTemplateClicked(templateId: RalriNexTemplateId) {}
    override fun onRalriNexHelpClicked() {}
}
