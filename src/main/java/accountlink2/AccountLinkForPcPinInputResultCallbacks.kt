/*
 * Pairs the handler that runs after a successful PIN input with the handler that runs on cancel.
 */
package accountlink2

import app.ui.viewsupplier.ItemViewSupplier

internal data class AccountLinkForPcPinInputResultCallbacks(
    val onSuccess: CreateAuthParameterHandler,
    val onCancel: ItemViewSupplier
)
