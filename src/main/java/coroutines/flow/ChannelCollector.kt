package coroutines.flow

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

class ChannelCollector<T>(val channel: SendChannel<T>) : FlowCollector<T> {

    /**
     * send suspends while the channel is full, so a slow receiver slows the emitting flow. It
     * throws if the channel has been closed.
     */
    override suspend fun emit(value: T) {
        channel.send(element = value)
    }
}
