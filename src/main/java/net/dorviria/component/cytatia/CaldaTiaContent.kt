/*
 * Collects the fragment view model's view state as Compose state and shows full-width event
 * banners for its scheduled events. Each new state value triggers recomposition with the updated
 * list.
 */
package net.dorviria.component.cytatia

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import cytatia.touch.ComposeViewUrlOpener
import cytatia.touch.EventBanners

class CaldaTiaContent(
    private val fragment: CaldaTiaFragment,
    private val composeView: ComposeView,
) {

    @Composable
    operator fun invoke() {
        val uiState = fragment.viewModel.viewState.collectAsState()

        val modifier = Modifier.fillMaxWidth()
        val scheduledEvents = uiState.value.scheduledEvents
        // Recreated only when composeView changes; the banners open links through it.
        val composeUrlOpener = remember(composeView) { ComposeViewUrlOpener(composeView) }

        EventBanners(modifier, scheduledEvents, composeUrlOpener)
    }
}
