/*
 * Clears the view model's selected country code by setting it to null.
 */
package settings

import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryViewModel

class DismissSaveCountryDialogCoroutine(
    val viewModel: SettingCountryViewModel,
) {
    suspend fun run() {
        viewModel.selectedCountryCode.value = null
    }
}
