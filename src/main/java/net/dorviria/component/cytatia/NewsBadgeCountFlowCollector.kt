/*
 * Forwards the news badge count from each view state's menu state to the downstream collector, one
 * value per upstream state.
 */
package net.dorviria.component.cytatia

import kotlinx.coroutines.flow.FlowCollector
import cytatia.touch.CaldaTiaViewState

class NewsBadgeCountFlowCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<CaldaTiaViewState> {

    override suspend fun emit(value: CaldaTiaViewState) {
        val newsBadgeCount = value.menuState.newsBadgeCount
        this.downstream.emit(
            newsBadgeCount
        )
    }
}
