/*
 * Wraps a DismissListener as a no-argument function that calls onDismissRequest.
 */
package evdeno.menu.dialog

class DismissListenerAdapter(
    val receiver: DismissListener
) : () -> Unit {
    override fun invoke() = receiver.onDismissRequest()
}
