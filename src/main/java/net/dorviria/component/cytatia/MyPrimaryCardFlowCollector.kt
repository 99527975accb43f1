/*
 * Forwards each view state's primary card, including null, to the downstream collector without
 * filtering.
 */
package net.dorviria.component.cytatia

import kotlinx.coroutines.flow.FlowCollector
import app.mycard2.MyPrimaryCardState
import cytatia.touch.CaldaTiaViewState

class MyPrimaryCardFlowCollector(
    private val downstream: FlowCollector<MyPrimaryCardState?>
) : FlowCollector<CaldaTiaViewState> {

    override suspend fun emit(value: CaldaTiaViewState) {
        val primaryCard = value.primaryCard
        this.downstream.emit(
            primaryCard
        )
    }
}
