/*
 * Forwards the exchange state of every incoming view state to the downstream collector, with one
 * emission for each upstream value.
 */
package net.dorviria.component.cytatia

import kotlinx.coroutines.flow.FlowCollector
import cytatia.touch.CaldaTiaViewState

class ExchangeStateFlowCollector(
    private val downstream: FlowCollector<CytaTiaState>
) : FlowCollector<CaldaTiaViewState> {

    override suspend fun emit(value: CaldaTiaViewState) {
        val exchangeState = value.exchangeState
        this.downstream.emit(
            exchangeState
        )
    }
}
