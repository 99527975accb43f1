/*
 * Publishes each collected view state by writing it into the view model's mutable UI state,
 * replacing the previous one.
 */
package settings

import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryViewModel
import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryViewState

class SettingCountrySelectionCollector(
    val viewModel: SettingCountryViewModel,
) {
    suspend fun collect(state: SettingCountryViewState) {
        viewModel.mutableUiState.value = state
    }
}
