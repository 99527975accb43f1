/*
 * Draws the setting screen's top app bar with its title and a navigation button.
 */
package login.mail.setting

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import composable.bars.EightTopAppBar
import composable.bars.ToolbarNavigation
import net.dorviria.R
import net.dorviria.component.myPage.ui.settings.loginMailAddress.LoginMailAddressSettingViewModel

@Composable
internal fun SettingTopBarContent(
    actions: LoginMailAddressSettingViewModel.EventListener,
) {
    // A navigation click only calls the listener's onClickBack; any back handling is left to the
    // listener.
    EightTopAppBar(
        title = stringResource(R.string.login_information_title_navigation_bar),
        navigation = ToolbarNavigation(
            onClick = actions::onClickBack,
        )
    )
}
