/*
 * Declares the send side: a suspending send, a non-suspending trySend, close with an optional
 * cause, and close handlers.
 */
package app.channel

public interface SendChannel<in E> {
    public suspend fun send(element: E)
    public fun B(): Boolean
    public fun trySend(element: E): Any
    public fun invokeOnClose(handler: (Throwable?) -> Unit)
    public fun close(cause: Throwable?): Boolean
}
