/*
 * Invoking it emits Finish on the view model's event channel and changes no state.
 */
package accountlink2

import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel

class NotAuthorizedDialogCollector(
    private val viewModel: AccountLinkForPcViewModel,
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.emit(AccountLinkForPcEffect.Finish)
    }
}
