/*
 * Wraps a ConnectionErrorListener as a no-argument function that calls onCancelDialog.
 */
package evdeno.menu.dialog

class ConnectionErrorCancelAdapter(
    val receiver: ConnectionErrorListener
) : () -> Unit {
    override fun invoke() = receiver.onCancelDialog()
}
