/*
 * Declares the four callbacks through which the template selection screen reports back presses,
 * error-dialog dismissal, template taps and help taps.
 */
package app.ralrinex.template

import net.dorviria.domain.ralrinex.RalriNexTemplateId

/**
 * テンプレート選択・新規作成イベントを外部に通知するリスナー
 * Preview用: NoOpSelectionListener.kt参照
 */
interface RalriNexTemplateSelectionListener {
    fun onClickBack()
    fun onDismissConnectionErrorDialog()
    fun onTemplateClicked(templateId: RalriNexTemplateId)
    fun onRalriNexHelpClicked()
}
