/*
 * Sets the step to WaitingPinInput's ordinal and then emits ShowPinInputScreen with loginInfo, so
 * the step is already set when the PIN screen opens.
 */
package accountlink2

import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel

internal suspend fun ConfirmDialogPinInputCoroutine(viewModel: AccountLinkForPcViewModel) {
    viewModel.stateType.update(AccountLinkForPcStep.WaitingPinInput.ordinal)
    viewModel.eventChannel.emit(
        AccountLinkForPcEffect.ShowPinInputScreen(viewModel.loginInfo)
    )
}
