/*
 * Turns a flow of pairs into a flow of detection results by keeping each pair's second element.
 * Nothing runs until collection starts, and each collection collects the upstream again.
 */
package app.camera

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.segmentation.DetectionResult

class DetectionFlow(
    private val upstream: Flow<Pair<*, DetectionResult>>,
) : Flow<DetectionResult> {

    /**
     * Wraps the downstream collector so each upstream emission is unwrapped before it is passed
     * on, with no buffering in between.
     */
    override suspend fun collect(collector: FlowCollector<DetectionResult>) {
        upstream.collect(DetectionFlowCollector(collector))
    }

    // Forwards only the second element of each upstream pair.
    private class DetectionFlowCollector<T>(
        private val collector: FlowCollector<T>,
    ) : FlowCollector<Pair<*, T>> {
        override suspend fun emit(value: Pair<*, T>) {
            collector.emit(value.second)
        }
    }
}
