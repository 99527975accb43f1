/*
 * Adapts a no-argument callback to a handler that ignores the throwable.
 */
package app.update

class ThrowableCallback(private val callback: () -> Unit) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        callback()
    }
}
