package app.profile3

import app.persondetail.CardDetailItem
import career.ui.state.ProfileListItem
import career.ui.state.ProfileListItem.*
import cardflow.CardStreamSource
import kotlinx.coroutines.runBlocking
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.Card
import option.Options.ofNullable
import career.model.EntryStatus

/**
 * Maps a detail item to its my-page row, overriding action ids for Company, CardList and
 * MapAction. The CardList branch blocks the calling thread on runBlocking until getCards()
 * returns.
 */
fun CardDetailItem.toMyPageListItem(myCardLocalRepository: CardStreamSource): ProfileListItem {
  // The when is exhaustive. ExchangeDate, Placeholder, ConnectedColleagues and
  // SharedCollectedCardsMenu throw IllegalStateException, so callers must filter them out first. A
  // card entry with no matching card id in getCards() is dropped. isNotActivated is true only
  // for a card that is not activated and whose entry status summarizes to FINISHED. TimelineHeader
  // discards its own content and renders as a fresh CommonTitleAndIcon header.
  return when(this) {
    /**************************************************
     *                Profile section                 *
    **************************************************/
    is CardDetailItem.Company -> Company(this.copy(actionId = ofNullable(ActionId(999005110))))
    is CardDetailItem.DepartmentAndTitle -> DepartmentAndTitle(this)
    is CardDetailItem.CardList -> CardList(
        this.copy(
            tapCardActionId = ofNullable(ActionId(999005109)),
            cards = runBlocking { myCardLocalRepository.getCards() as ArrayList<Card> }
                .let { allMyCards ->
                    this.cards.mapNotNull { entry ->
                        allMyCards
                            .find { card ->
                                card.cardId == entry.cardId.value
                            }
                            ?.let { card ->
                                CardDetailItem.CardList.CardListEntry.Me(
                                    cardId = entry.cardId,
                                    frontCardImage = entry.frontCardImage,
                                    backCardImage = entry.backCardImage,
                                    isNotActivated = !card.isActivated &&
                                            card.entryStatus.summarizedStatus ==
                                            EntryStatus.SummarizedStatus.FINISHED,
                                    isPrimary = entry.isPrimary,
                                )
                            }
                    }
                }

        )

    )
    is CardDetailItem.ActionItem.ActionButton.PhoneAction -> CardInfo(this)
    is CardDetailItem.ActionItem.ActionButton.MailAction -> CardInfo(this)
    is CardDetailItem.ActionItem.ActionButton.MapAction -> CardInfo(this.copy(actionId = ofNullable(ActionId(999005117))))
    is CardDetailItem.ActionItem.ActionButton.BrowserAction -> CardInfo(this)
    is CardDetailItem.ActionItem.ActionButton.OtherAction -> CardInfo(this)
    is CardDetailItem.ActionItem.CorrectingInputItem -> CardInfo(this)
    is CardDetailItem.EmptyItem -> Footer
    is CardDetailItem.ContentSpace -> ContentSpace(this)
    /**************************************************
     *                   Tag section                  *
    **************************************************/
    is CardDetailItem.TagListItem.TagHeader -> Tag(this)
    is CardDetailItem.TagListItem.TagContent -> Tag(this)

    /**************************************************
     *                 Card section                   *
    **************************************************/
    is CardDetailItem.CardStatus -> when(this.summarizedStatus) {
      // UNKNOWN and FINISHED both render as a plain Spacer. Only the other two statuses produce a
      // CardStatus row.
      EntryStatus.SummarizedStatus.UNKNOWN -> Spacer
      EntryStatus.SummarizedStatus.IN_PROGRESS -> StateItem.EmptyState
      EntryStatus.SummarizedStatus.FAILED -> StateItem.LoadingState
      EntryStatus.SummarizedStatus.FINISHED -> Spacer
    }
    is CardDetailItem.NordaTor -> NordaTor(this)
    is CardDetailItem.ShowAllItem.ShowAllExpanded -> NordaTorMoreButton(this)
    is CardDetailItem.ShowAllItem.ShowAllCollapsed -> TaltaTiaReadMore(this)
    /**************************************************
     *            career history section               *
    **************************************************/
    is CardDetailItem.TitleAndIcon.TaltaTiaTitle -> CareerSectionHeader(this)
    is CardDetailItem.TitleAndIcon.EducationTitle -> NordaTorSectionHeader(this)
    is CardDetailItem.TitleAndIcon.CommonTitleAndIcon -> CommonTitleAndIconHeader(this)
    is CardDetailItem.TaltaTiaItem -> TaltaTiaItem(this)
    is CardDetailItem.TimelineItem.TimelineHeader -> CardDetailItem.TitleAndIcon.CommonTitleAndIcon().toMyPageListItem(myCardLocalRepository)
    is CardDetailItem.TimelineItem.TimelineContent -> PostContent(this)
    is CardDetailItem.TimelineItem.TimelineEmpty -> PostEmpty(this)
    is CardDetailItem.CareerSummary -> CareerSummary(this)
    is CardDetailItem.ExchangeDate, is CardDetailItem.Placeholder, is CardDetailItem.ConnectedColleagues, is CardDetailItem.SharedCollectedCardsMenu -> throw IllegalStateException()
  }
}
