/*
 * Invoking it only emits the Finish effect on the view model's event channel.
 */
package accountlink2

import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel

class LoginCompleteDialogCollector(
    private val viewModel: AccountLinkForPcViewModel,
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.emit(AccountLinkForPcEffect.Finish)
    }
}
