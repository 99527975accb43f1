package profile2

import net.dorviria.domain.card.CardId
import net.dorviria.domain.onboarding.CareerDate
import vc.g0_2

/**
 * Holds the career period twice: as CareerDate values and as streams that emit on each change.
 */
interface CareerFormInput {
    val careerFrom: CareerDate
    val careerTo: CareerDate
    val careerFromText: g0_2<CareerDate>
    val careerToText: g0_2<CareerDate>
    val notificationMailEnabled: g0_2<Boolean>
    val friendIds: g0_2<List<CardId>>
    val noticeComment: String
    val selectedCardIds: List<CardId>
    val isEnableNotificationMail: Boolean

    /** isEnableNotificationMail, under the name the settings activity saves it by. */
    val isNotificationMailEnabled: Boolean get() = isEnableNotificationMail
}
