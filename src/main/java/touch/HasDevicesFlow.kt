/*
 * Adapts a flow of device lists into a Boolean flow: every collection collects the upstream
 * through an emitter that forwards, per list, whether it is non-empty, so an empty list gives
 * false.
 */
package touch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import api.DetectedDevice as TouchDevice

/**
 * Maps a list of available [TouchDevice]s to whether it is non-empty.
 */
class HasDevicesFlow(val upstream: Flow<List<TouchDevice>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(HasDevicesEmitter(collector))
    }

    class HasDevicesEmitter<T>(val collector: FlowCollector<Boolean>) :
        FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector.emit((value as List<*>).isNotEmpty())
        }
    }
}
