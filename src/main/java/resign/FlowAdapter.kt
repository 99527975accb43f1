package resign

import collected.cards.ListCopyCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * kind 0 requires source to be a MutableStateFlow; any other kind accepts any Flow.
 */
class FlowAdapter(private val source: Flow<Any?>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        when (kind) {
            // kindごとに別のデリゲータでCollectorを包む
            0   -> (source as MutableStateFlow<*>).collect(ForwardingCollector(collector))
            else-> source.collect(ListCopyCollector(collector))
        }
}
