/*
 * Loads the virtual card through the view model's use case and stores its URL in _userId, or sets
 * the connection-error flag if the call fails.
 */
package talmerel

import kotlinx.coroutines.CoroutineScope
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelViewModel

internal class TalmeRelInitCoroutine(
    private val viewModel: TalmeRelViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.getMyVirtualCardUseCase.execute().onSuccess {
            viewModel._userId.value = it.virtualCardUrl
        }.onFailure {
            viewModel._hasConnectionError.value = true
        }
    }
}
