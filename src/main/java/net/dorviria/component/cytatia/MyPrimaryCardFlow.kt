/*
 * Exposes the nullable primary card state of a view-state StateFlow as a flow, and each collection
 * creates its own MyPrimaryCardFlowCollector around the caller's collector.
 */
package net.dorviria.component.cytatia

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.mycard2.MyPrimaryCardState
import cytatia.touch.CaldaTiaViewState
import kotlinx.coroutines.flow.StateFlow

/** Maps each view state to its primary card state. */
class MyPrimaryCardFlow(
    private val source: StateFlow<CaldaTiaViewState>
) : Flow<MyPrimaryCardState?> {

    override suspend fun collect(collector: FlowCollector<MyPrimaryCardState?>) {
        // Suspends until the collecting coroutine is cancelled, since StateFlow collection does
        // not complete.
        source.collect(MyPrimaryCardFlowCollector(collector))
    }
}
