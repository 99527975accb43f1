/*
 * Suspends until the store's observable, converted to a flow, emits its first user status, then
 * copies that status's country into the current country code.
 */
package settings

import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.flow.first
import net.dorviria.component.myPage.ui.settings.settingCountry.SettingCountryViewModel

class SettingCountryInitialLoader(
    val viewModel: SettingCountryViewModel,
) {
    suspend fun load() {
        val flow = viewModel.userStatusStore.observe().asFlow()
        val initialUserStatus = flow.first()
        viewModel.currentCountryCode.value = initialUserStatus.country
    }
}
