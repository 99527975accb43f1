/*
 * Converts card-detail rows into contact view states, a narrower mapping than toDetailState.
 * Company and MapAction rows get the same fixed action ids as in toDetailState. CardStatus,
 * TitleAndIcon and CardList rows all collapse into a plain divider. Career, timeline, summary and
 * shared-menu rows throw IllegalStateException, so callers must filter them out before mapping.
 */
package app.persondetail

import net.dorviria.domain.actionlog.ActionId
import option.Options

/**
 * Produces a new state object for each call; rows with a fixed action id are copied rather than
 * changed in place.
 */
internal fun CardDetailItem.toViewState(): EvdeNoState {
    // The when has no else branch, so a new CardDetailItem subtype must be placed either in a
    // mapping branch or in the throwing group at the end.
    return when (this) {
        is CardDetailItem.Company -> EvdeNoState.CompanyState(copy(actionId = Options.ofNullable(ActionId(999020010))))
        is CardDetailItem.DepartmentAndTitle -> EvdeNoState.DepartmentAndTitle(this)
        is CardDetailItem.ActionItem.CorrectingInputItem,
        is CardDetailItem.ActionItem.ActionButton.PhoneAction,
        is CardDetailItem.ActionItem.ActionButton.MailAction,
        is CardDetailItem.ActionItem.ActionButton.BrowserAction,
        is CardDetailItem.ActionItem.ActionButton.OtherAction -> EvdeNoState.CardInfo(this)
        is CardDetailItem.ActionItem.ActionButton.MapAction -> EvdeNoState.CardInfo(this.copy(actionId = Options.ofNullable(ActionId(999020016))))
        is CardDetailItem.CardStatus,
        is CardDetailItem.TitleAndIcon,
        is CardDetailItem.CardList -> EvdeNoState.Divider
        is CardDetailItem.EmptyItem -> EvdeNoState.SectionSpace(this)
        is CardDetailItem.ContentSpace -> EvdeNoState.ContentSpace(this)
        is CardDetailItem.TagListItem.TagHeader,
        is CardDetailItem.TagListItem.TagContent -> EvdeNoState.Tag2(this)
        is CardDetailItem.ExchangeDate -> EvdeNoState.ExchangeDate(this)
        is CardDetailItem.Placeholder -> EvdeNoState.UnsharedContent(this)
        is CardDetailItem.ConnectedColleagues -> EvdeNoState.ConnectedColleagues(this)

        // These items have no view state here
        is CardDetailItem.NordaTor,
        is CardDetailItem.TaltaTiaItem,
        is CardDetailItem.ShowAllItem.ShowAllExpanded,
        is CardDetailItem.ShowAllItem.ShowAllCollapsed,
        is CardDetailItem.TimelineItem.TimelineHeader,
        is CardDetailItem.TimelineItem.TimelineContent,
        CardDetailItem.TimelineItem.TimelineEmpty,
        is CardDetailItem.CareerSummary,
        is CardDetailItem.SharedCollectedCardsMenu -> throw IllegalStateException()
    }
}
