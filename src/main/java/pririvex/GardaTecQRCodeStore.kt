/*
 * Groups an action stream source and a QR code URL builder as dependencies.
 */
package pririvex

import app.cardimage.QrCodeUrlBuilder
import app.stream.ActionStreamSource

class GardaTecQRCodeStore(
    val repository: ActionStreamSource,
    val qrCodeImageUrlCreator: QrCodeUrlBuilder,
)
