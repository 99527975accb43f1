/*
 * Builds the QR code exchange screen's view state from its five inputs and passes each value
 * through unchanged.
 */
package app.qrcode.ui

import imageloading.LoadableImage
import net.dorviria.component.cytatia.qrcode.PririVexState

/**
 * Combines the inputs for the QRCode Exchange screen into a ViewState.
 */
private fun viewStateCombiner(
    myName: String,
    showConfirmUpdateDialog: Boolean,
    refreshEnabled: Boolean,
    qrCodeImage: LoadableImage.LoadableImageWithKey?,
    qrCodeExchangedDialogState: PririVexState
): PririVexViewState {
    // No input is checked or given a default, so a null qrCodeImage stays null in the state.
    return PririVexViewState(
        myName = myName,
        showConfirmUpdateDialog = showConfirmUpdateDialog,
        refreshEnabled = refreshEnabled,
        qrCodeImage = qrCodeImage,
        qrCodeExchangedDialogState = qrCodeExchangedDialogState
    )
}
