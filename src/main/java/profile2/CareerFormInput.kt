package profile2

import net.dorviria.domain.card.CardId
import net.dorviria.domain.onboarding.CareerDate
import text.TextResource

/**
 * Holds the career period twice: as CareerDate values and as display text with labels.
 */
interface CareerFormInput {
    val careerFrom: CareerDate
    val careerTo: CareerDate
    val careerFromText: TextResource
    val careerToText: TextResource
    val careerFromLabel: TextResource
    val careerToLabel: TextResource
    val noticeComment: String
    val friendIds: List<CardId>
    val isNotificationMailEnabled: Boolean
}
