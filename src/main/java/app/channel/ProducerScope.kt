/*
 * Combines a coroutine scope with the send side of a channel, plus h, which exposes the backing
 * ProducerCoroutine.
 */
package app.channel

import kotlinx.coroutines.CoroutineScope

public interface ProducerScope<in E> : CoroutineScope, SendChannel<E> {
    fun h(): ProducerCoroutine<*>
}
