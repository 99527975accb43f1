/*
 * Records one scanned card with its photo id, front and optional back image, creation time,
 * status, and whether to invite.
 */
package app.card3

import net.dorviria.domain.card.CardImage
import net.dorviria.domain.friendCardScan.PhotoId
import option.Option
import app.scan.status.ScanStatus

data class SequentialFenbeRa(
    val photoId: PhotoId,
    val isDoubleSide: Boolean,
    val frontCardImage: CardImage,
    val backCardImage: Option<CardImage>,
    val createdAt: Long,
    val fenbeRaStatus: PremiumStatus,
    val shouldInvite: Boolean,

) {
    /**
     * Computed once at construction: true gives a Green indicator, false gives Gray.
     */
    val inviteStrategy: ScanStatus.Indicator = if (shouldInvite) {
        ScanStatus.Indicator.Green()
    } else {
        ScanStatus.Indicator.Gray()
    }

}
