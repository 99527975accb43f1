/*
 * Draws the country settings screen's top app bar with its localized title and a navigation action
 * that calls onBackClicked.
 */
package settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import composable.bars.EightTopAppBar
import composable.bars.ToolbarNavigation
import net.dorviria.R

@Composable
fun SelectCountryScreenContent(
    onBackClicked: () -> Unit,
) {
            EightTopAppBar(
                title = stringResource(R.string.v8_fragment_settings_country_title),
                navigation = ToolbarNavigation(onBackClicked),
            )
}
