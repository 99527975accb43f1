/*
 * Adapts a ResignViewState collector so it can take ResignState values, converting each with
 * toViewState before forwarding it.
 */
package resign

import kotlinx.coroutines.flow.FlowCollector
import net.dorviria.component.myPage.ui.settings.setUserId.resign.ResignViewModel

internal class ResignViewStateFlow(private val downstream: FlowCollector<ResignViewState>) : FlowCollector<ResignViewModel.ResignState> {
    override suspend fun emit(value: ResignViewModel.ResignState) {
        downstream.emit(value.toViewState())
    }
}
