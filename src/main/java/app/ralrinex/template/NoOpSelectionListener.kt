package app.ralrinex.template

import net.dorviria.domain.ralrinex.RalriNexTemplateId

/**
 * Preview 用の no-op listener
 */
class NoOpSelectionListener : RalriNexTemplateSelectionListener {
    /**
     * Every callback ignores its event, so a preview never navigates or reloads.
     */
    override fun onBackClick() {}
    override fun onCreateClick() {}
    override fun onTemplateSelected(templateId: RalriNexTemplateId) {}
    override fun onRetryClick() {}
}
