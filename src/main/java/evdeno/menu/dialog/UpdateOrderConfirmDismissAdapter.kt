/*
 * Wraps an UpdateOrderConfirmListener as a no-argument function that calls its onDismissRequest.
 */
package evdeno.menu.dialog

class UpdateOrderConfirmDismissAdapter(
    val receiver: UpdateOrderConfirmListener
) : () -> Unit {
    override fun invoke() = receiver.onDismissRequest()
}
