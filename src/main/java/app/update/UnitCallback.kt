/*
 * A callback that does nothing; AppUpdateAwaiter runs it on cancellation.
 */
package app.update

object UnitCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
