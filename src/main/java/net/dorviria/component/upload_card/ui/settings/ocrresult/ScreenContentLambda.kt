package net.dorviria.component.upload_card.ui.settings.ocrresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.uploadcard.ocrresult.OcrResultViewState
import app.uploadcard.ocrresult.ocrResultScreen

internal class ScreenContentLambda(
    private val uiStateHolder: State<OcrResultViewState>,
    private val fragment: UploadProfileCardSettingsOcrResultFragment,
) {
    @Composable
    operator fun invoke() {
        // Reading value here makes this composable recompose whenever the state holder changes.
        val uiState = uiStateHolder.value
        // Callbacks are bound to fragment.viewModel as read at each recomposition.
        ocrResultScreen(
            uiState = uiState,
            back = fragment.viewModel::back,
            submit = fragment.viewModel::submit,
            updateUserName = fragment.viewModel::updateUserName,
            updateMailAddress = fragment.viewModel::updateMailAddress,
            updateCompanyName = fragment.viewModel::updateCompanyName,
        )
    }
}
