package searchperson

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

// Emits whether each query from the source is empty.
internal class SearchPersonEmptyQueryFlow(
    private val source: MutableSharedFlow<String>
) : Flow<Boolean> {
    /**
     * Only an empty query maps to true; a whitespace-only query yields false.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { collector.emit(it.isEmpty()) }
    }
}
