/*
 * Builds the QR code image download URL from the configured API endpoint, sizing a square image by
 * display mode.
 */
package app.cardimage

import android.content.Context
import app.environment.EnvironmentConfiguration
import app.util4.DimensionUtils

class QrCodeUrlBuilder(
    private val context: Context,
    private val environmentConfiguration: EnvironmentConfiguration
) {

    fun getDownloadUrl(type: DisplayMode): String {
        return when (type) {
            DisplayMode.DISPLAY -> {
                // In display mode, 160dp is converted to pixels for this device's density.
                val size = DimensionUtils.dpToPx(context, 160)
                buildDownloadUrl(size, size)
            }

            DisplayMode.SHARE -> {
                // Share mode uses a fixed 268 pixels, whatever the screen density.
                buildDownloadUrl(268, 268)
            }

        }
    }

    private fun buildDownloadUrl(width: Int, height: Int): String =
        "${environmentConfiguration.apiEndPoint}/my_virtual_card/qr_code/download.png" +
                "?width=$width&height=$height&has_central_logo=1"
}
