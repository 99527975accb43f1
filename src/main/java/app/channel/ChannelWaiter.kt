/*
 * Adapts a CancellableContinuation to the w2_2 interface by passing each a call straight to that
 * continuation.
 */
package app.channel

import coroutines.w_2
import kotlinx.coroutines.CancellableContinuation
import ve.w2_2
import app.channel.p_2

class ChannelWaiter<R>(
        @JvmField val continuation: CancellableContinuation<p_2<R>>
) : w2_2 {
    override fun a(segment: w_2<*>, index: Int) {
        continuation.a(segment, index)
    }
}
