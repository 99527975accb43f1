/*
 * Holds a QR code URL and a virtual card URL together.
 */
package exchange2

data class SmartExchangeUrl(
    val qrCodeUrl: String,
    val virtualCardUrl: String
)
