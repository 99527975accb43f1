/*
 * Routes feed actions on posts and people to screens. Four calls start activities themselves: card
 * detail, post detail, unsupported posts and person profile. Every other call is handed unchanged
 * to the injected DefaultPostNavigator. Intents come from the FeatureProvider: paymentFeature for
 * person screens and discoverFeature for post detail. The class keeps no state beyond its
 * constructor arguments, so its methods may be called in any order, and every screen it starts
 * directly is launched from the one Activity it was given.
 */
package app.post

import android.app.Activity
import android.content.Intent
import app.actionlog2.ActionLogger
import app.cardimage.AppStartupHooks
import app.feed.post.FeedItem
import app.feed.post.ServiceMessagePostItem
import fenrabex.RouteKind
import intents.FeatureProvider
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import option.Option
import enums.DayPart
import enums.UserRelation
import tokens.RawValue

/**
 * One object serves both PersonPostNavigator and PostNavigator, so callers of either interface
 * share the same delegate, logger and Activity.
 */
class PostNavigator2(
    private val activity: Activity,
    private val activityIntentResolver: FeatureProvider,
    private val postItemActions: DefaultPostNavigator,
    private val actionLogger: ActionLogger,
    private val airshipUtil: AppStartupHooks
) : PersonPostNavigator, PostNavigator {
    /**
     * The card id may be null and is passed through as given, while openPersonProfile calls the
     * overload that takes no id at all.
     */
    override fun openCardDetail(personId: PersonId, id: CardId?) {
        activity.startActivity(
            activityIntentResolver.paymentFeature.newPersonIntent(
                personId,
                UserRelation.EIGHT_USER,
                id
            )
        )
    }

    override fun openNikkeiPreConnection() {
        // This and the other one-line overrides forward their arguments to postItemActions
        // untouched, so their behaviour is decided entirely there.
        postItemActions.openNikkeiPreConnection()
    }

    override fun openCompanyTags(postId: PostId, companyTags: List<FeedItem.CompanyTag>) {
        postItemActions.openCompanyTags(postId, companyTags)
    }

    override fun likeOnAirEvent(onAirEventId: OnAirEventId) {
        postItemActions.likeOnAirEvent(onAirEventId)
    }

    override fun openUrlWithRoute(url: String, routeKind: RouteKind) {
        postItemActions.openUrlWithRoute(url, routeKind)
    }

    override fun openPersonPage(personId: PersonId, actionId: Option<ActionId>) {
        postItemActions.openPersonPage(personId, actionId)
    }

    override fun unlikeOnAirEvent(onAirEventId: OnAirEventId) {
        postItemActions.unlikeOnAirEvent(onAirEventId)
    }

    override fun openServiceMessage(serviceMessageUrl: String) {
        postItemActions.openServiceMessage(serviceMessageUrl)
    }

    override fun toggleLikePost(postItem: FeedItem.TitledItem) {
        postItemActions.toggleLikePost(postItem)
    }

    override fun openPostDetail(postId: PostId) {
        // The action is logged before the activity starts, so the entry is written even if
        // starting the screen throws.
        actionLogger.logIndex(999022005)
        // Passes false as the second argument, whereas onUnsupportedPost builds the same intent
        // with true.
        activity.startActivity(
            activityIntentResolver.discoverFeature.newPostDetailIntent(postId, false)
        )
    }

    override fun openCommentOptions(postId: PostId, comment: FeedItem.Comment) {
        postItemActions.openCommentOptions(postId, comment)
    }

    override fun openPostLikedPersons(postItem: FeedItem.TitledItem) {
        postItemActions.openPostLikedPersons(postItem)
    }

    override fun onUnsupportedPost(postId: PostId) {
        // The token is saved before the detail screen starts, so it is already stored when that
        // screen runs. Unlike openPostDetail, this path writes no action log entry.
        airshipUtil.saveToken("post_comment_intent")
        activity.startActivity(
            activityIntentResolver.discoverFeature.newPostDetailIntent(postId, true)
        )
    }

    override fun openExternalUrl(url: String) {
        postItemActions.openExternalUrl(url)
    }

    /**
     * Opens the person's profile screen, as openCardDetail does with UserRelation.EIGHT_USER, with
     * no card id.
     */
    override fun openPersonProfile(personId: PersonId) {
        activity.startActivity(
            activityIntentResolver.paymentFeature.newPersonIntent(
                personId,
                UserRelation.EIGHT_USER
            )
        )
    }

    override fun openCompanyPage(companyId: CompanyId) {
        postItemActions.openCompanyPage(companyId)
    }

    override fun openNikkeiArticleWithStatus(articleId: String, status: DayPart) {
        postItemActions.openNikkeiArticleWithStatus(articleId, status)
    }

    override fun openNikkeiArticle(nikkeiArticleId: RawValue) {
        postItemActions.openNikkeiArticle(nikkeiArticleId)
    }

    override fun shareUrl(url: String) {
        postItemActions.shareUrl(url)
    }

    override fun openOnAirEventDetail(onAirEventId: OnAirEventId, viewType: EventDetailViewType) {
        postItemActions.openOnAirEventDetail(onAirEventId, viewType)
    }

    override fun openServiceMessageDetail(
        serviceMessageId: ServiceMessageId,
        content: ServiceMessagePostItem.TransitionContent
    ) {
        postItemActions.openServiceMessageDetail(serviceMessageId, content)
    }

    override fun sharePost(postItem: FeedItem.StatusItem) {
        postItemActions.sharePost(postItem)
    }

    override fun copyText(text: String) {
        postItemActions.copyText(text)
    }

    override fun openUrl(url: String) {
        postItemActions.openUrl(url)
    }

    override fun openPostOptions(postItem: FeedItem) {
        postItemActions.openPostOptions(postItem)
    }
}
