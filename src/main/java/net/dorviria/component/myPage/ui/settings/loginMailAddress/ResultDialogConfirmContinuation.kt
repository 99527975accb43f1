/*
 * Emits FinishEvent on the view model's event channel when the result dialog is confirmed.
 */
package net.dorviria.component.myPage.ui.settings.loginMailAddress

/**
 * 結果ダイアログの確認時に終了イベントを送る
 */
class ResultDialogConfirmContinuation(
    val viewModel: LoginMailAddressSettingViewModel
) {

    suspend operator fun invoke() {
        viewModel.eventChannel.emit(LoginMailAddressSettingEvent.FinishEvent)
    }

}
