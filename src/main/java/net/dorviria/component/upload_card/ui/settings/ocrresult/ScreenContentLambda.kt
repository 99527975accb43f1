/*
 * Composable callable that renders the OCR result screen from the current view state and routes
 * the screen's back, next and field-edit callbacks to the fragment's ViewModel.
 */
package net.dorviria.component.upload_card.ui.settings.ocrresult

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.uploadcard.ocrresult.UploadProfileCardSettingsOcrResultViewState
import app.uploadcard.ocrresult.ocrResultScreen

internal class ScreenContentLambda(
    private val uiStateHolder: State<UploadProfileCardSettingsOcrResultViewState>,
    private val fragment: UploadProfileCardSettingsOcrResultFragment,
) {
    @Composable
    operator fun invoke() {
        // Reading value inside a composable subscribes to the State, so each new view state
        // recomposes the screen.
        val uiState = uiStateHolder.value
        ocrResultScreen(
            state = uiState,
            onClickBack = fragment.viewModel::back,
            onClickNext = fragment.viewModel::submit,
            nameChange = fragment.viewModel::updateUserName,
            mailAddressChange = fragment.viewModel::updateMailAddress,
            companyNameChange = fragment.viewModel::updateCompanyName,
        )
    }
}
