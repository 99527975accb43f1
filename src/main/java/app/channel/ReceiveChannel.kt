/*
 * Declares receive-side operations: cancel with an optional java.util.concurrent
 * CancellationException, an iterator, and members taking continuations.
 */
package app.channel

import java.util.concurrent.CancellationException

public interface ReceiveChannel<E> {
    fun cancel(cause: CancellationException?)
    fun iterator(): xe.n_2<E>
    fun p(): ff.d<E>
    fun r(): Any
    fun x(continuation: wd.i_2): Any?
    fun y(continuation: ze.m_2): Any?
}
