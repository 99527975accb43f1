/*
 * Wraps an UpdateOrderConfirmListener as a no-argument function that forwards to onDismissRequest.
 */
package evdeno.menu.dialog

class SecondUpdateOrderConfirmDismissAdapter(
    val receiver: UpdateOrderConfirmListener
) : () -> Unit {
    override fun invoke() = receiver.onDismissRequest()
}
