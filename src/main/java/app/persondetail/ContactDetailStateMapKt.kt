/*
 * Converts each card-detail row into the profile list item that renders it, with one branch per
 * row kind. Most rows are wrapped unchanged. Company, CardList and MapAction rows are first copied
 * with a fixed action id attached. CardStatus rows become a spacer or a placeholder depending on
 * their summarized status. Unlike toViewState, every row kind has a mapping here, so this
 * conversion never throws.
 */
package app.persondetail

import net.dorviria.domain.actionlog.ActionId
import option.Options
import career.model.EntryStatus.SummarizedStatus

/**
 * Returns a new item and leaves the receiver untouched, because the fixed action ids are set on a
 * copy rather than on the original row.
 */
fun CardDetailItem.toDetailState(): ProfileItem {
    // This when is used as an expression and has no else branch, so every CardDetailItem subtype
    // must have a branch here before the code compiles.
    return when (this) {
        is CardDetailItem.Company -> ProfileItem.CompanyItem(copy(actionId = Options.ofNullable(ActionId(999020010))))
        is CardDetailItem.DepartmentAndTitle -> ProfileItem.DepartmentAndTitleItem(this)
        is CardDetailItem.CardList -> ProfileItem.CardListItem(copy(tapCardActionId = Options.ofNullable(ActionId(999020001))))
        is CardDetailItem.ActionItem.CorrectingInputItem,
        is CardDetailItem.ActionItem.ActionButton.PhoneAction,
        is CardDetailItem.ActionItem.ActionButton.MailAction,
        is CardDetailItem.ActionItem.ActionButton.BrowserAction,
        is CardDetailItem.ActionItem.ActionButton.OtherAction -> ProfileItem.CardInfoItem(this)
        is CardDetailItem.ActionItem.ActionButton.MapAction -> ProfileItem.CardInfoItem(this.copy(actionId = Options.ofNullable(ActionId(999020016))))
        is CardDetailItem.ContentSpace -> ProfileItem.ContentSpaceItem(this)
        is CardDetailItem.EmptyItem -> ProfileItem.SectionSpaceItem(this)
        is CardDetailItem.TagListItem.TagHeader,
        is CardDetailItem.TagListItem.TagContent -> ProfileItem.TagItem(this)
        is CardDetailItem.ConnectedColleagues -> ProfileItem.ConnectedColleaguesItem(this)
        is CardDetailItem.ExchangeDate -> ProfileItem.ExchangeDateItem(this)
        is CardDetailItem.Placeholder -> ProfileItem.UnsharedContentItem(this)
        is CardDetailItem.CardStatus -> when (summarizedStatus) {
            // Only a status that is still in progress shows a placeholder; unknown, failed and
            // finished statuses all produce the same bare spacer.
            SummarizedStatus.UNKNOWN,
            SummarizedStatus.FAILED,
            SummarizedStatus.FINISHED -> ProfileItem.SpacerItem
            SummarizedStatus.IN_PROGRESS -> {
                ProfileItem.PlaceholderItem
            }
        }
        is CardDetailItem.NordaTor -> ProfileItem.NordaTorItem(this)
        is CardDetailItem.TitleAndIcon -> ProfileItem.CareerSectionHeaderItem(iconResId, titleResId)
        is CardDetailItem.TaltaTiaItem -> ProfileItem.TaltaTiaItem(this)
        is CardDetailItem.ShowAllItem.ShowAllCollapsed -> ProfileItem.TaltaTiaReadMoreItem(this)
        is CardDetailItem.ShowAllItem.ShowAllExpanded -> ProfileItem.EducationalHistoryReadMoreItem(this)
        is CardDetailItem.TimelineItem.TimelineHeader -> ProfileItem.PostHeaderItem(this)
        is CardDetailItem.TimelineItem.TimelineContent -> ProfileItem.PostContentItem(this)
        is CardDetailItem.TimelineItem.TimelineEmpty -> ProfileItem.PostEmptyItem(this)
        is CardDetailItem.CareerSummary -> ProfileItem.CareerSummaryItem(this)
        is CardDetailItem.SharedCollectedCardsMenu -> ProfileItem.SharedCollectedCardsMenuItem(this)
    }
}
