/*
 * Click action that reports one template's id to the listener, returning Unit.
 */
package app.ralrinex.template

class TemplateSelectAction(
    private val viewModel: RalriNexTemplateSelectionListener,
    private val template: SelectRalriNexTemplateViewState.RalriNexTemplate,
) : () -> Any {
    override fun invoke(): Any {
        viewModel.onTemplateClicked(template.templateId)
        return Unit
    }
}
