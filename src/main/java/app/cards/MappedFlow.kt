/*
 * Turns each list that the upstream flow emits into a new DataSetChanged signal and throws the
 * list contents away. Collectors therefore learn only that the whole data set changed, never what
 * changed.
 */
package app.cards

import app.observable.list.ObservableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class MappedFlow(private val upstream: Flow<List<*>>) :
    Flow<ObservableList.ListChange.DataSetChanged> {

    override suspend fun collect(collector: FlowCollector<ObservableList.ListChange.DataSetChanged>) {
        upstream.collect(SourceCollector(collector))
    }

    private class SourceCollector(
        private val downstream: FlowCollector<ObservableList.ListChange.DataSetChanged>
    ) : FlowCollector<List<*>> {
        override suspend fun emit(value: List<*>) {
            // One signal goes out for each upstream emission, and emit suspends until the
            // downstream collector has handled it.
            return downstream.emit(ObservableList.ListChange.DataSetChanged())
        }
    }

}
