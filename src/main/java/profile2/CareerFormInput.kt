package profile2

import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.card.CardId
import net.dorviria.domain.onboarding.CareerDate

/**
 * Holds the career period twice: as CareerDate values and as streams that emit on each change.
 */
interface CareerFormInput {
    val careerFrom: CareerDate
    val careerTo: CareerDate
    val careerFromText: Observable<CareerDate>
    val careerToText: Observable<CareerDate>
    val notificationMailEnabled: Observable<Boolean>
    val friendIds: Observable<List<CardId>>
    val noticeComment: String
    val selectedCardIds: List<CardId>
    val isEnableNotificationMail: Boolean

    /** isEnableNotificationMail, under the name the settings activity saves it by. */
    val isNotificationMailEnabled: Boolean get() = isEnableNotificationMail
}
