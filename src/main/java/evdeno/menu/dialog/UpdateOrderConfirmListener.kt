package evdeno.menu.dialog

/**
 * Handles the update-order confirm dialog: its positive button, or its being dismissed.
 */
interface UpdateOrderConfirmListener {
    fun onTapPositiveButton()

    fun onDismissRequest()
}
