package settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import composable.bars.EightTopAppBar
import composable.bars.ToolbarNavigation
import net.dorviria.R

/**
 * Top bar for the country screen; back navigation only calls the supplied onBack.
 */
class SelectCountryScreenContent(
    val onBack: () -> Unit,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
            EightTopAppBar(
                title = stringResource(R.string.v8_fragment_settings_country_title),
                navigation = ToolbarNavigation(onBack),
            )
        }
}
