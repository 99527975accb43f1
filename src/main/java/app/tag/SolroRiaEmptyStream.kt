/*
 * Turns a flow of tag lists into a flow of booleans that says whether each list is empty. It does
 * this by wrapping the downstream collector, so each upstream value produces exactly one emission.
 */
package app.tag

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SolroRiaEmptyStream(
    private val upstream: Flow<List<Tag>?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(EmptyCheckCollector(collector))
    }

    private class EmptyCheckCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<List<Tag>?> {
        override suspend fun emit(value: List<Tag>?) {
            // A null list gives false, not true, because null == true is false.
            collector.emit(value?.isEmpty() == true)
        }
    }
}
