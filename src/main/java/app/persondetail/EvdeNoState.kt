/*
 * Models each kind of row or block that a person and card detail screen can show as one sealed
 * hierarchy, so a consumer can match on every case. Some states carry their own fields, such as
 * card images, a card count, a list item, a friend header or a promotion step. Others wrap one
 * specific CardDetailItem subtype unchanged.
 */
package app.persondetail

import androidx.annotation.IntRange
import androidx.annotation.StringRes
import app.person2.ClickableEmail
import java.util.AbstractList
import java.util.Date
import net.dorviria.domain.card.CardId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.person.PersonId
import option.Option
import transition.kinds.PromotionTransition

sealed class EvdeNoState {

    /**
     * Both front and back must be URL images; other CardImage kinds cannot be stored here.
     */
    data class SingleCardImage(
        val frontCardImage: CardImage.Url,
        val backCardImage: CardImage.Url
    ) : EvdeNoState()

    /**
     * The at-least-one bound on cardCount is checked only by Android lint, so a zero count is not
     * rejected at runtime.
     */
    data class EvdeNoHeader(
        @IntRange(from = 1) val cardCount: Int
    ) : EvdeNoState()

    data class EvdeNoItem(
        val personId: PersonId,
        val cardImageUrl: String,
        val isMain: Boolean,
        val companyName: String?,
        val department: String?,
        val title: String?,
        val contactedAt: Date,
        val contactedPerson: ContactedPerson
    ) : EvdeNoState()

    data class EvdeNoFooter(
        val isShowAll: Boolean
    ) : EvdeNoState()

    data class FriendCardHeader(
        val name: String,
        val phones: AbstractList<*>,
        val email: ClickableEmail,
        val actionArea: ActionArea
    ) : EvdeNoState() {

        /**
         * Either no action, or an invite whose label is a string resource id and whose enabled
         * flag is kept separately.
         */
        sealed class ActionArea {
            object NoAction : ActionArea()
            data class Invite(
                @StringRes val textStringRes: Int,
                val isEnable: Boolean
            ) : ActionArea()
        }
    }

    /**
     * Each wrapper takes only its matching CardDetailItem subtype, so a state cannot be built from
     * the wrong kind of item.
     */
    data class CompanyState(val item: CardDetailItem.Company) : EvdeNoState()
    data class DepartmentAndTitle(val item: CardDetailItem.DepartmentAndTitle) : EvdeNoState()
    data class ExchangeDate(val item: CardDetailItem.ExchangeDate) : EvdeNoState()
    data class ExchangeDateAndPersonName(val date: Date, val contactedPerson: ContactedPerson) : EvdeNoState()
    data class CardInfo(val item: CardDetailItem.ActionItem) : EvdeNoState()
    data class Tag2(val item: CardDetailItem.TagListItem) : EvdeNoState()
    data class ConnectedColleagues(val item: CardDetailItem.ConnectedColleagues) : EvdeNoState()
    data class ContentSpace(val item: CardDetailItem.ContentSpace) : EvdeNoState()
    data class SectionSpace(val item: CardDetailItem.EmptyItem) : EvdeNoState()
    data class UnsharedContent(val item: CardDetailItem.Placeholder) : EvdeNoState()

    data class CardEditButton(val cardId: CardId) : EvdeNoState()

    sealed class PromotionState : EvdeNoState() {
        object PromotionIdle : PromotionState()
        /**
         * The transition is optional, so an in-progress promotion may have nothing to show yet.
         */
        data class InProgress(val premiumPromotion: Option<PromotionTransition>) : PromotionState()
        data class Failed(val cardId: CardId) : PromotionState()
    }

    object Divider : EvdeNoState()

    /**
     * Tells the current user apart from another person given by name, for EvdeNoItem and
     * ExchangeDateAndPersonName.
     */
    sealed interface ContactedPerson {
        data object You : ContactedPerson
        data class Other(val name: String) : ContactedPerson
    }
}
