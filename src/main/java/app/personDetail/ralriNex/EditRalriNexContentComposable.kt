/*
 * Draws the edit screen's top app bar from the view state, with back navigation and a delete
 * action wired to the callbacks.
 */
package app.personDetail.ralriNex

import androidx.compose.runtime.Composable
import composable.bars.EightTopAppBar
import composable.bars.ToolbarNavigation

class EditRalriNexContentComposable(
    private val state: EditRalriNexViewState,
    private val callbacks: EditRalriNexCallbacks,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = EightTopAppBar(
        title = (state.content as EditRalriNexContent.Loaded).item.title,
        navigation = ToolbarNavigation(onClick = callbacks::onClickBack),
        actions = { EditRalriNexTopAppBarContent(callbacks)(this) },
    )
}
