/*
 * Wires the activity's view model to SelectCountryScreen by collecting uiState as Compose state.
 * Country selection and dialog dismissal go to the view model, while confirming a save and going
 * back are handled by the activity.
 */
package net.dorviria.component.myPage.ui.settings.settingCountry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

class SettingCountryContent(
    private val activity: SettingCountryActivity
) {
    @Composable
    operator fun invoke() {
        val state = activity.viewModel.uiState.collectAsState()
        SelectCountryScreen(
            settingCountryState = state.value,
            onCountrySelected = activity.viewModel::selectCountry,
            onConfirmSave = activity::onFinishSelectCountry,
            onDismissSave = activity.viewModel::dismissSaveCountryDialog,
            onBack = activity::finish,
        )
    }
}
