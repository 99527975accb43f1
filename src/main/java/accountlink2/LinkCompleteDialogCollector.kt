/*
 * Invoking it emits the Finish effect on the view model's event channel, changing nothing else.
 */
package accountlink2

import net.dorviria.component.main.ui.prinodor.pc.AccountLinkForPcViewModel

class LinkCompleteDialogCollector(
    private val viewModel: AccountLinkForPcViewModel,
) {
    suspend operator fun invoke() {
        viewModel.eventChannel.emit(AccountLinkForPcEffect.Finish)
    }
}
