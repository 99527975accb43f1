/*
 * Forwards each view state's isShowProgress flag to the downstream collector, emitting once per
 * upstream value.
 */
package net.dorviria.component.cytatia

import kotlinx.coroutines.flow.FlowCollector
import cytatia.touch.CaldaTiaViewState

class ShowProgressFlowCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<CaldaTiaViewState> {

    override suspend fun emit(value: CaldaTiaViewState) {
        val showProgress = value.isShowProgress
        this.downstream.emit(
            showProgress
        )
    }
}
