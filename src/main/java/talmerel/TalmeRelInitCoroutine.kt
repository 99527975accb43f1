package talmerel

import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelViewModel

internal class TalmeRelInitCoroutine(
    private val viewModel: TalmeRelViewModel,
) {
    suspend fun run() {
        // A failure only sets hasConnectionError, and success never clears it here.
        viewModel.getMyVirtualCardUseCase.execute().onSuccess {
            viewModel.userId.value = it.virtualCardUrl
        }.onFailure {
            viewModel.hasConnectionError.value = true
        }
    }
}
