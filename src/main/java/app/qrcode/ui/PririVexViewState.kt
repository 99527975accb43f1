package app.qrcode.ui

import imageloading.LoadableImage
import net.dorviria.component.cytatia.qrcode.PririVexState

/**
 * ViewState for QR code exchange screen.
 */
data class PririVexViewState(
    val myName: String,
    val showConfirmUpdateDialog: Boolean,
    val refreshEnabled: Boolean,
    val qrCodeImage: LoadableImage.LoadableImageWithKey?,
    val qrCodeExchangedDialogState: PririVexState
)
