/*
 * Gives each post kind of app.feed.post a second name in this package through typealiases. An
 * alias is the same type as its kind, so an is-check or when branch against an alias matches
 * exactly that kind. The alias names are the ones the callers use, so the right-hand side is the
 * only guide to which kind a name means.
 */
package postitem

import app.feed.post.CardUpdatePostItem
import app.feed.post.CareerSummaryPostItem
import app.feed.post.CompanyPostItem
import app.feed.post.CompanySharedLinkOfRequirementPostItem
import app.feed.post.CompanySharedLinkPostItem
import app.feed.post.CompetitorNewsPostItem
import app.feed.post.CurrentSubCardAddPostItem
import app.feed.post.DisplayCardAddPostItem
import app.feed.post.EmptyPostItem
import app.feed.post.EventLikePostItem
import app.feed.post.EventSharePostItem
import app.feed.post.FenraBexPostItem
import app.feed.post.JoinedCompanyNewsPostItem
import app.feed.post.LinkedCompanyNewsPostItem
import app.feed.post.LoadingFooter
import app.feed.post.NikkeiPostItem
import app.feed.post.NordaTorUpdatePostItem
import app.feed.post.PastCardAddPostItem
import app.feed.post.PastCardsChangedPostItem
import app.feed.post.PostSharePostItem
import app.feed.post.RecommendedFenraBexPostItem
import app.feed.post.ServiceMessagePostItem
import app.feed.post.SharedLinkPostItem
import app.feed.post.TrendNewsPostItem
import app.feed.post.UpdatedSkillTagPostItem
import app.feed.post.UserPostItem
import app.feed.post.UserSharedLinkOfRequirementPostItem
import app.feed.post.WeeklyLinkedUsersPostItem
import app.feed.post.WeeklyUpdatedProfilesPostItem

/*
 * The post kinds (app.feed.post.PostItem) under the names PostDetailActivity's show log uses, one
 * name for each kind. The four news kinds send a show log of their article ids; the others none.
 */

typealias PostBodyItem = CompetitorNewsPostItem
/**
 * Together with PostBodyItem above, these three are the four news kinds: linked-company,
 * joined-company and trend news.
 */
typealias PostCommentItem = LinkedCompanyNewsPostItem
typealias PostReplyItem = JoinedCompanyNewsPostItem
typealias SharedPostItem = TrendNewsPostItem

/**
 * From here on, the aliases are the kinds that carry no article ids for the show log.
 */
typealias PostHeaderItem = CardUpdatePostItem
typealias PostAuthorItem = CareerSummaryPostItem
typealias PostTextItem = UserPostItem
typealias PostImageItem = CompanyPostItem
typealias PostLinkItem = SharedLinkPostItem
/**
 * NikkeiPostItem is the item whose before-link and after-link content the post-detail Nikkei
 * holders bind.
 */
typealias PostVideoItem = NikkeiPostItem
typealias PostTagItem = UpdatedSkillTagPostItem
/**
 * DisplayCardAddPostItem is the kind whose card content UpdaterViewProvider inflates.
 */
typealias PostTimestampItem = DisplayCardAddPostItem
typealias PostReactionItem = PastCardAddPostItem
typealias PostReactionUsersItem = CurrentSubCardAddPostItem
typealias PostActionItem = NordaTorUpdatePostItem
typealias PostTranslationItem = CompanySharedLinkPostItem
typealias PostShareItem = PostSharePostItem
typealias PostDocumentItem = CompanySharedLinkOfRequirementPostItem
typealias PostEventItem = EventSharePostItem
typealias PostEventDetailItem = EventLikePostItem
typealias PostRecommendItem = RecommendedFenraBexPostItem
typealias PostRecommendHeaderItem = UserSharedLinkOfRequirementPostItem
typealias PostCommentHeaderItem = WeeklyLinkedUsersPostItem
typealias PostCommentInputItem = WeeklyUpdatedProfilesPostItem
typealias PostLikersItem = PastCardsChangedPostItem
typealias PostPagingItem = FenraBexPostItem
typealias PostBottomSpacer = EmptyPostItem
typealias PostDeletedItem = ServiceMessagePostItem
/**
 * LoadingFooter is matched here like any other post kind, so the list's footer needs its own
 * branch wherever these aliases are switched on.
 */
typealias PostErrorItem = LoadingFooter
