/*
 * Emits Finish on the view model's eventChannel so the screen closes after a PIN input result.
 */
package accountlink2

import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel

internal suspend fun PinInputResultFinishCoroutine(viewModel: AccountLinkForPcViewModel) {
    viewModel.eventChannel.emit(
        AccountLinkForPcEffect.Finish
    )
}
