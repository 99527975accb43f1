/*
 * A producer coroutine that is both the m_2 coroutine built over a channel and the ProducerScope
 * its body runs in. Exceptional and normal results are both routed through o.
 */
package app.channel

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException
import app.channel.e_2
import app.channel.m_2

class ProducerCoroutine<E>(
        parentContext: CoroutineContext, channel: e_2<E>
) : m_2(parentContext, channel), ProducerScope<E> {
    /**
     * Satisfies ProducerScope.h by returning this same instance.
     */
    override fun h(): ProducerCoroutine<E> = this // self

    @OptIn(InternalCoroutinesApi::class)
    override fun l0(handled: Boolean, cause: Throwable) {
        // Reports cause through handleCoroutineException only when o.e(false, cause) returns false
        // and the cause was not already handled.
        if (!o.e(false, cause) && !handled)
            handleCoroutineException(context, cause)
    }

    override fun m0(value: Unit) {
        // Closes o with a null cause.
        o.close(null)
    }
}
