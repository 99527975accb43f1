/*
 * Immutable UI state for the PC account-link PIN screen; its defaults give an empty, disabled form
 * with no dialog.
 */
package net.dorviria.component.main.ui.prinodor.pin

data class AccountLinkForPcPinInputViewState (
    val pinInputText: String = "",
    val pinInputEnabled: Boolean = false,
    val dialog: PinInputDialog? = null,
    val isProgress: Boolean = false,
    val isShowForm: Boolean = false,
) {
    enum class PinInputDialog {
        PIN_MISMATCH,
        NETWORK_ERROR,
    }
}
