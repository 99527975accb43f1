/*
 * Pairs a photo id and an OCR id that may be null with an invite flag.
 */
package app.card3

import net.dorviria.domain.friendCardScan.OcrId
import net.dorviria.domain.friendCardScan.PhotoId

data class CardRegistrationInfo(
    val photoId: PhotoId,
    val ocrId: OcrId?,
    val shouldInvite: Boolean,
)
