/*
 * Forwards the message badge count held in each view state's menu state to the downstream
 * collector, unmodified.
 */
package net.dorviria.component.cytatia

import kotlinx.coroutines.flow.FlowCollector
import cytatia.touch.CaldaTiaViewState

class MessageBadgeCountFlowCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<CaldaTiaViewState> {

    override suspend fun emit(value: CaldaTiaViewState) {
        val messageBadgeCount = value.menuState.messageBadgeCount
        this.downstream.emit(
            messageBadgeCount
        )
    }
}
