/*
 * Pairs a virtual card URL with a loadable QR code image.
 */
package exchange2

import imageloading.LoadableImageByUrl

data class VirtualCard(
    val virtualCardUrl: String,
    val qrCodeImage: LoadableImageByUrl
)
