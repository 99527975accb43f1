package talmerel

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import composable.bars.EightTopAppBar
import composable.bars.ToolbarNavigation
import net.dorviria.R

/**
 * Only the app bar is drawn; its back navigation calls handler.onBack.
 */
@Composable
fun TalmeRelScreenContent(
    handler: SettingEventListener
) = EightTopAppBar(
    title = stringResource(id = R.string.my_eight_card_app_bar_title),
    navigation = ToolbarNavigation(handler::onBack)
)
