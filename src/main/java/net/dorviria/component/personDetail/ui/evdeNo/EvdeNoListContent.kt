/*
 * Callable Compose entry point that shows the screen holder bound to the given activity's view
 * model.
 */
package net.dorviria.component.personDetail.ui.evdeNo

import androidx.compose.runtime.Composable
import app.ui.lambdas.EvdeNoListScreenHolder

internal class EvdeNoListContent(
    private val activity: EvdeNoListActivity,
) {
    @Composable
    operator fun invoke() {
        EvdeNoListScreenHolder(viewModel = activity.viewModel)
    }
}
