/*
 * Top app bar for the creation screen; it shows state.title, and its navigation action calls
 * onClickBack.
 */
package ralrinex.create

import androidx.compose.runtime.Composable
import composable.bars.EightTopAppBar
import composable.bars.ToolbarNavigation

@Composable
fun RalriNexTopBarContent(
    state: CreateRalriNexViewState,
    listener: RalriNexCreateListener,
) {
    EightTopAppBar(
        title = state.title,
        navigation = ToolbarNavigation(listener::onClickBack)
    )
}
