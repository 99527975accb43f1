/*
 * Turns each UI callback of the template selection screen into an effect on the view model's
 * effectChannel. Each callback launches its own coroutine in viewModelScope, so the emit runs
 * outside the callback and stops when the view model is cleared. Only a template click also writes
 * an action log entry. Both the back button and dismissing the connection error dialog end in the
 * same FinishActivity effect.
 */
package net.dorviria.component.personDetail.ui.ralrinex.template

import actionlog.ActionLogEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.dorviria.domain.ralrinex.RalriNexTemplateId
import app.ralrinex.template.RalriNexTemplateSelectionListener

/**
 * 共有メモテンプレート選択画面のリスナー実装クラス
 *
 * UIアクションを、エフェクトに変換します。
 */
class SelectRalriNexTemplateListener(
    private val viewModel: SelectRalriNexTemplateViewModel
) : RalriNexTemplateSelectionListener {

    /**
     * テンプレートを選択した際に呼び出されます
     */
    override fun onTemplateClicked(templateId: RalriNexTemplateId) {
        viewModel.viewModelScope.launch {
            with(viewModel) {
                // The log call comes before the emit in the same coroutine, so the click is
                // recorded before the edit screen is requested.
                actionLogger.logEventObject(ActionLogEvent.SHARED_MEMO_TEMPLATE_CLICKED)
                effectChannel.emit(RalriNexTemplateEffect.OpenTemplateEdit(templateId))
            }
        }
    }

    /**
     * 接続エラーダイアログが閉じられた際に呼び出されます
     */
    override fun onDismissConnectionErrorDialog() {
        // The screen cannot go on after a connection error, so closing the dialog finishes the
        // activity in the same way as the back button does.
        viewModel.viewModelScope.launch {
            viewModel.effectChannel.emit(RalriNexTemplateEffect.FinishActivity)
        }
    }

    /**
     * 共有メモのヘルプがタップされた際に呼び出されます
     */
    override fun onRalriNexHelpClicked() {
        viewModel.viewModelScope.launch {
            viewModel.effectChannel.emit(RalriNexTemplateEffect.OpenRalriNexHelp)
        }
    }

    /**
     * 戻るボタンがタップされた際に呼び出されます
     */
    override fun onClickBack() {
        viewModel.viewModelScope.launch {
            viewModel.effectChannel.emit(RalriNexTemplateEffect.FinishActivity)
        }
    }
}
