package cardmenu

/** The set-as-main confirmation listener of evdeno.menu.dialog under the name these callers import. */
typealias UpdateOrderConfirmListener = evdeno.menu.dialog.UpdateOrderConfirmListener
