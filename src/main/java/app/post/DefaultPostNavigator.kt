/*
 * Turns taps on feed posts, comments and on-air events into screen transitions for one Activity.
 * Most methods build an Intent, either through FeatureProvider, IntentRouter or an activity's own
 * factory, and pass it to activity.startActivity. Option menus are handled differently: they are
 * fragments added to the injected FragmentManager, with the post and comment ids in their
 * arguments. Like and unlike actions for posts and events first read UserStatusFlags, then either
 * start the matching use case or show the unauthorized dialog. SelfPersonChecker decides between
 * the own and others' menu variants, and decides whether a tapped person's profile opens at all.
 */
package app.post

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager
import app.actionlog.logIfPresent
import app.cardimage.AppStartupHooks
import app.feed.post.FeedItem
import app.feed.post.ServiceMessagePostItem
import app.company3.RecommendSource
import app.mention.suggest.NoOpMentionRenderer
import app.onair.OnAirEventDetailLoader
import app.onair.OnAirEventJoinLoader
import app.person2.SelfPersonChecker
import app.actionlog2.ActionLogger
import comment.PostArchiveUseCase
import comment.PostSyncUseCase
import fenrabex.RouteKind
import intent.IntentRouter
import intent.MessageSource
import intents.FeatureProvider
import mycard.UserStatusFlags
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostActivity
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity
import net.dorviria.component.postDetail.v8.ui.CompanyTagListActivity
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexDetailFooterType
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.post.ui.options.MyCommentOptionFragment
import net.dorviria.post.ui.options.MyPostOptionFragment
import net.dorviria.post.ui.options.OthersCommentOptionFragment
import net.dorviria.post.ui.options.OthersPostOptionFragment
import net.dorviria.ui.news.ServiceMessageDetailActivity
import net.dorviria.ui.nikkei.NikkeiWebViewActivity
import option.Option
import onair4.ChannelType
import enums.DayPart
import enums.UserRelation
import tokens.RawValue
import usecase.ProgressType

/**
 * デフォルトの遷移挙動.
 */
public class DefaultPostNavigator(
  private val activity: Activity,
  private val myPersonIdChecker: SelfPersonChecker,
  private val activityIntentResolver: FeatureProvider,
  private val fragmentManager: FragmentManager,
  private val likePostUseCase: PostSyncUseCase,
  private val unlikePostUserCase: PostArchiveUseCase,
  private val airshipUtil: AppStartupHooks,
  private val actionLogger: ActionLogger,
  private val userStatusStore: UserStatusFlags,
  private val likeEventUseCase: OnAirEventJoinLoader,
  private val deleteLikeEventUseCase: OnAirEventDetailLoader,
  private val linkIntentFactory: IntentRouter,
) : PostNavigator {

  /**
   * Both menu fragments receive the same three arguments under the same keys, so either one reads
   * the post id, comment id and message back the same way.
   */
  override fun openCommentOptions(
    postId: PostId,
    comment: FeedItem.Comment
  ) {
    val publisher = comment.publisher
    val body = comment.message
    val commentId = comment.commentId
    val userFragmentManager: FragmentManager = fragmentManager
    // The message is rendered to a plain String with a no-op mention renderer so it can be stored
    // with putString.
    val cutBody = body.render(NoOpMentionRenderer()).toString()
    // Only a PersonPublisher whose personId belongs to the current user gets the own-comment menu;
    // every other publisher kind falls to the others' menu.
    if (publisher is FeedItem.Publisher.PersonPublisher && myPersonIdChecker.isMe(publisher.personId)) {
      MyCommentOptionFragment().apply {
        arguments = Bundle().apply {
          putParcelable("RECEIVE_KEY_POST_ID", postId)
          putParcelable("RECEIVE_KEY_COMMENT_ID", commentId)
          putString("RECEIVE_KEY_COMMENT_MESSAGE", cutBody)
        }
        // The fragment is added without a container view and committed asynchronously, so it is
        // not yet attached when this method returns.
        userFragmentManager.beginTransaction().add(this, "").commit()
      }
    } else {
      OthersCommentOptionFragment().apply {
        arguments = Bundle().apply {
          putParcelable("RECEIVE_KEY_POST_ID", postId)
          putParcelable("RECEIVE_KEY_COMMENT_ID", commentId)
          putString("RECEIVE_KEY_COMMENT_MESSAGE", cutBody)
        }
        userFragmentManager.beginTransaction().add(this, "").commit()
      }
    }
  }

  override fun onUnsupportedPost(postId: PostId) {
    // Always throws; classes that implement or delegate to this navigator must handle unsupported
    // posts themselves.
    throw UnsupportedOperationException("このメソッドは共通の処理としては実装できないので、継承先もしくは委譲元のクラスで実装してください。")
  }

  override fun openPostOptions(postItem: FeedItem) {
    // Items that are not a PublisherItem never count as own, so they always get the others' menu.
    val ownPost = postItem is FeedItem.PublisherItem &&
      myPersonIdChecker.isMe(postItem.style.publisher.personId)
    // The cast requires every item passed here to also be a PostItem; any other item throws
    // ClassCastException before a fragment is created.
    val postId = (postItem as FeedItem.PostItem).postId

    val userFragmentManager: FragmentManager = fragmentManager
    if (ownPost) {
      MyPostOptionFragment().apply {
        arguments = Bundle().apply {
          putParcelable("RECEIVE_KEY_POST_ID", postId)
        }
        userFragmentManager.beginTransaction().add(this, "").commit()
      }
    } else {
      OthersPostOptionFragment().apply {
        arguments = Bundle().apply {
          putParcelable("RECEIVE_KEY_POST_ID", postId)
        }
        userFragmentManager.beginTransaction().add(this, "").commit()
      }
    }
  }

  override fun openPersonPage(
    personId: PersonId,
    actionId: Option<ActionId>
  ) {
    // Tapping one's own person starts no screen and logs no action.
    val isOwnProfile = myPersonIdChecker.isMe(personId)
    when (isOwnProfile) {
      true -> {
        // 自分のプロフィールの場合は何もしない
      }
      false -> {
        // The action id is logged only for other people, and only when it is present, before the
        // profile screen starts.
        actionLogger.logIfPresent(actionId)
        val intent = activityIntentResolver.paymentFeature.newPersonIntent(
          personId = personId,
          personKind = UserRelation.EIGHT_USER
        )
        activity.startActivity(intent)
      }
    }
  }

  override fun openPostLikedPersons(postItem: FeedItem.TitledItem) {
    val isOwnPost = (postItem is FeedItem.PublisherItem) &&
      (myPersonIdChecker.isMe(postItem.style.publisher.personId))
    // いいね一覧に遷移
    val postDetailIntents = activityIntentResolver.discoverFeature
    // A new PostId is built from the item's raw value and sent under RECEIVE_KEY_POST_ID to
    // PostLikedPersonListActivity, which is started with the discover feature's context.
    val likedPostId = PostId((postItem as FeedItem.PostItem).postId.rawValue)
    val intent = Intent(postDetailIntents.context, PostLikedPersonListActivity::class.java)
    intent.putExtra("RECEIVE_KEY_POST_ID", likedPostId)
    activity.startActivity(intent)
  }

  // いいね機能
  override fun toggleLikePost(postItem: FeedItem.TitledItem) {
    // The status is read fresh on every call; only an authorized first card entry status lets the
    // like or unlike request run.
    val statusModel = userStatusStore.value
    val authStatus = statusModel.firstMyCardEntryStatus
    when (authStatus.isAuthorized()) {
      true -> {
        // When isFollowed is true the archive use case runs, and when it is false the sync use
        // case runs; both use delayed progress.
        when (postItem.isFollowed) {
          true -> {
            unlikePostUserCase.subscribeWithDefaults((postItem as FeedItem.PostItem).postId, ProgressType.DELAYED)
          }
          false -> {
            // The startup-hook token is saved only on the like path, before the request starts.
            airshipUtil.saveToken("post_like")
            likePostUseCase.subscribeWithDefaults((postItem as FeedItem.PostItem).postId, ProgressType.DELAYED)
          }
        }
      }
      false -> {
        // Unauthorized users see the dialog, and no use case runs.
        AlertDialogHelper.showUnauthorized(fragmentManager, null, "")
      }
    }
  }

  override fun openExternalUrl(url: String) {
    // Uses an implicit ACTION_VIEW intent, so the system picks which app handles the URL.
    val browseIntent = Intent(Intent.ACTION_VIEW, url.toUri())
    activity.startActivity(browseIntent)
  }

  override fun openCompanyPage(companyId: CompanyId) {
    activity.startActivity(
      activityIntentResolver.companyFeature.createCompanyDetailIntent(
        companyId = companyId,
        followCompanyReason = RecommendSource.OTHERS
      )
    )
  }

  override fun likeOnAirEvent(onAirEventId: OnAirEventId) {
    val statusModel = userStatusStore.value
    val authStatus = statusModel.firstMyCardEntryStatus
    when (authStatus.isAuthorized()) {
      true -> {
        // Joins the event only after the same authorization gate that toggleLikePost uses.
        likeEventUseCase.subscribe(onAirEventId)
      }
      false -> {
        AlertDialogHelper.showUnauthorized(fragmentManager, null, "")
      }
    }
  }

  override fun unlikeOnAirEvent(onAirEventId: OnAirEventId) {
    val statusModel = userStatusStore.value
    val authStatus = statusModel.firstMyCardEntryStatus
    when (authStatus.isAuthorized()) {
      true -> {
        // Removal goes through OnAirEventDetailLoader after the same authorization check.
        deleteLikeEventUseCase.subscribe(onAirEventId)
      }
      false -> {
        AlertDialogHelper.showUnauthorized(fragmentManager, null, "")
      }
    }
  }

  override fun openUrlWithRoute(
    url: String,
    routeKind: RouteKind
  ) {
    // The detail screen always gets the ApplyButton footer, whatever route kind is passed.
    val intent = activityIntentResolver
      .companyFeature
      .createFenraBexIntent(
        publishedUrl = url,
        routeKind = routeKind,
        fenraBexDetailFooterType = FenraBexDetailFooterType.ApplyButton
      )
    activity.startActivity(intent)
  }

  override fun openNikkeiPreConnection() {
    val intent: Intent = NikkeiWebViewActivity.newIntentForPreConnection(
      activityIntentResolver.contentIntents().context
    )
    activity.startActivity(intent)
  }

  override fun openCompanyTags(
    postId: PostId,
    companyTags: List<FeedItem.CompanyTag>
  ) {
    // With no tags nothing opens, and with exactly one tag its company page opens directly. With
    // two or more tags, for example, CompanyTagListActivity opens and receives only the raw post
    // id, not the tag list.
    if (companyTags.isEmpty()) {
      // タグがない場合は何もしない
    } else if (companyTags.size == 1) {
      openCompanyPage(companyTags.first().companyId)
    } else {
      val contentIntents = activityIntentResolver.contentIntents()
      val intent = Intent(contentIntents.context, CompanyTagListActivity::class.java)
      intent.putExtra("RECEIVE_KEY_POST_ID", postId.rawValue)
      activity.startActivity(intent)
    }
  }

  override fun openNikkeiArticleWithStatus(
    articleId: String,
    status: DayPart
  ) {
    val intent: Intent = NikkeiWebViewActivity.newIntentWithArticleStates(
      activityIntentResolver.contentIntents().context,
      articleId,
      status
    )
    activity.startActivity(intent)
  }

  override fun openNikkeiArticle(nikkeiArticleId: RawValue) {
    // The article URL is the base URL string resource with the article id appended; it opens
    // through the share intent with the NIKKEI hint.
    val url = activity.getString(R.string.url_nikkei_article_base) + nikkeiArticleId
    val intent = activityIntentResolver
      .linkFeature
      .createShareIntent(
        url = url,
        hintType = app.feed.post2.CreatePostHintType.NIKKEI
      )
    activity.startActivity(intent)
  }

  override fun openServiceMessage(serviceMessageUrl: String) {
    val intent = activityIntentResolver
      .linkFeature
      .createShareIntent(
        url = serviceMessageUrl,
        hintType = app.feed.post2.CreatePostHintType.SERVICE_MESSAGE
      )
    activity.startActivity(intent)
  }

  /**
   * Same share intent as the article and service-message methods, distinguished only by the SHARE
   * hint.
   */
  override fun shareUrl(url: String) {
    val intent = activityIntentResolver
      .linkFeature
      .createShareIntent(
        url = url,
        hintType = app.feed.post2.CreatePostHintType.SHARE
      )
    activity.startActivity(intent)
  }

  override fun openOnAirEventDetail(
    onAirEventId: OnAirEventId,
    viewType: EventDetailViewType
  ) {
    // The event detail is always reported as reached from the feed channel.
    val intent = activityIntentResolver
      .knowledgeFeature
      .createEventDetailIntent(
        onAirEventId = onAirEventId,
        viewType = viewType,
        source = ChannelType.FeedChannel
      )
    activity.startActivity(intent)
  }

  override fun openServiceMessageDetail(
    serviceMessageId: ServiceMessageId,
    content: ServiceMessagePostItem.TransitionContent
  ) {
    // Url content is offered to IntentRouter first. For any other content kind, or when the router
    // returns null, ServiceMessageDetailActivity opens with the original content.
    val urlContent = content as? ServiceMessagePostItem.TransitionContent.Url
    val intent = urlContent?.let {
      linkIntentFactory.resolveIntent(it.url.toUri(), MessageSource.Feed)
    } ?: ServiceMessageDetailActivity.newIntent(
      activityIntentResolver.contentIntents().context,
      serviceMessageId,
      content
    )
    activity.startActivity(intent)
  }

  override fun sharePost(postItem: FeedItem.StatusItem) {
    // The share token is saved before the share screen's intent is built.
    airshipUtil.saveToken("post_share_intent")
    // The share screen receives the source post's raw id and the default action-log id; the cast
    // requires a PostItem.
    val intent = CreatePostActivity.newIntentForSharePost(
      context = activityIntentResolver
        .webIntents()
        .context,
      sourcePostId = (postItem as FeedItem.PostItem).postId.rawValue,
      actionLogId = CreatePostActivity.DEFAULT_ACTION_LOG
    )
    activity.startActivity(intent)
  }

  override fun copyText(text: String) {
    // Copies through the shared clipboard helper, using the hosting Activity as context.
    app.cardimage.copyToClipboard(activity, text, 0)
  }

  override fun openUrl(url: String) {
    // IntentRouter gets the first chance to map the URI to an in-app screen. When it returns null,
    // the URL opens in the in-app web view as a NonSessionUrl.
    val uri = Uri.parse(url)!!
    val intent = linkIntentFactory.resolveIntent(uri, MessageSource.Feed)
      ?: activityIntentResolver.qrFeature.newWebViewIntent(
        linkKind = WebViewLink.NonSessionUrl(uri)
      )
    activity.startActivity(intent)
  }
}
