/*
 * Does the same forwarding as DismissListenerAdapter: a no-argument function that calls
 * receiver.onDismissRequest.
 */
package evdeno.menu.dialog

class SecondDismissListenerAdapter(
    val receiver: DismissListener
) : () -> Unit {
    override fun invoke() = receiver.onDismissRequest()
}
