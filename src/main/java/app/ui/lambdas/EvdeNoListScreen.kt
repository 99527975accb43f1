/*
 * Shows the shared cards list in two layers. The holder collects the view model's state with
 * lifecycle awareness and passes it, with the view model's listener, to a stateless screen. The
 * screen puts a top app bar with a back button above the list inside a Scaffold. Back and menu
 * clicks go straight to the listener through method references, so the screen keeps no state of
 * its own.
 */
package app.ui.lambdas

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import composable.bars.EightTopAppBar
import composable.bars.ToolbarNavigation
import net.dorviria.R
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoList
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListListener
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListViewModel
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListViewState

@Composable
internal fun EvdeNoListScreen(
    state: EvdeNoListViewState,
    actions: EvdeNoListListener,
) {
    // The padding the Scaffold passes to content is applied to the list, so the list starts below
    // the top bar.
    Scaffold(
        topBar = {
            EightTopAppBar(
                title = stringResource(R.string.people_details_shared_cards_button_label),
                navigation = ToolbarNavigation(onClick = actions::onBackButtonClicked),
            )
        },
        content = { padding: PaddingValues -> EvdeNoList(
            modifier = Modifier.padding(padding),
            items = state.items,
            onMenuClicked = actions::onMenuClicked,
        ) },
    )
}

@Suppress("ComposableNaming")
@Composable
internal fun EvdeNoListScreenHolder(viewModel: EvdeNoListViewModel) {
    // Collection pauses while the lifecycle is below started, and each new state recomposes the
    // screen through the delegated property.
    val state by viewModel.state.collectAsStateWithLifecycle()
    EvdeNoListScreen(state = state, actions = viewModel.listener)
}
