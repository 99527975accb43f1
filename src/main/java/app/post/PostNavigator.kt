/*
 * Declares every navigation a feed post can trigger; DefaultPostNavigator implements these by
 * starting activities or adding option fragments. The default methods at the end map the names
 * that item binders call onto the core navigations, so an implementer overrides only the core
 * methods. OnAirEventNavigation supplies the default event view type for callers that have only an
 * id.
 */
package app.post

import android.view.View
import app.feed.post.FeedItem
import app.feed.post.ServiceMessagePostItem
import fenrabex.RouteKind
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import option.NoneOption
import option.Option
import enums.DayPart
import tokens.RawValue

/**
 * 投稿の各アクションから次の画面へ遷移させるための Navigator.
 */
public interface PostNavigator {
  /** CompanyTag一覧を開く. タグが1件のときは会社ページを開く */
  public fun openCompanyTags(
    postId: PostId,
    companyTags: List<FeedItem.CompanyTag>
  )

  /** 日経記事のInApp起動：未接続 */
  public fun openNikkeiPreConnection()

  /** 日経記事のInApp起動 */
  public fun openNikkeiArticle(nikkeiArticleId: RawValue)

  /** 日経記事のInApp起動 */
  public fun openNikkeiArticleWithStatus(articleId: String, status: DayPart)

  /** サービスメッセージのInApp起動 */
  public fun openServiceMessage(serviceMessageUrl: String)

  /**
   * viewType selects how the event detail is shown; callers without one go through
   * OnAirEventNavigation.
   */
  public fun openOnAirEventDetail(
    onAirEventId: OnAirEventId,
    viewType: EventDetailViewType
  )

  public object OnAirEventNavigation {
    // Fixes the view type to EventDetailViewType.Default and forwards the call to the given
    // navigator.
    public fun openOnAirEventDetail(
      navigator: PostNavigator,
      id: OnAirEventId
    ) {
      navigator.openOnAirEventDetail(
        id,
        EventDetailViewType.Default
      )
    }
  }

  /**
   * DefaultPostNavigator gates both joining and leaving behind the user's authorization and shows
   * a dialog otherwise.
   */
  public fun likeOnAirEvent(onAirEventId: OnAirEventId)

  public fun unlikeOnAirEvent(onAirEventId: OnAirEventId)

  /** 人物のプロフィールを表示する */
  public fun openPersonPage(
    personId: PersonId,
    actionId: Option<ActionId>
  )

  // コメントのオプションを開く
  public fun openCommentOptions(
    postId: PostId,
    comment: FeedItem.Comment
  )

  /**
   * DefaultPostNavigator always throws here, so implementers that can receive unsupported posts
   * need their own handling.
   */
  public fun onUnsupportedPost(postId: PostId)

  public fun openPostOptions(postItem: FeedItem)

  public fun shareUrl(url: String)

  public fun sharePost(postItem: FeedItem.StatusItem)

  public fun openUrlWithRoute(
    url: String,
    routeKind: RouteKind
  )

  public fun openUrl(url: String)

  /** Copies the text to the clipboard. */
  public fun copyText(text: String)

  /**
   * openUrl may resolve the URL to an in-app screen, whereas openExternalUrl always hands it to
   * the system.
   */
  public fun openExternalUrl(url: String)

  public fun openServiceMessageDetail(
    serviceMessageId: ServiceMessageId,
    content: ServiceMessagePostItem.TransitionContent
  )

  /**
   * 会社情報を開く.
   */
  public fun openCompanyPage(companyId: CompanyId)

  // いいねリストに遷移
  public fun openPostLikedPersons(postItem: FeedItem.TitledItem)

  // いいね機能
  public fun toggleLikePost(postItem: FeedItem.TitledItem)

  // The names that the item binders call these navigations by.
  public fun showPersonPage(personId: PersonId): Unit = openPersonPage(personId, NoneOption)

  /**
   * Unlike showPersonPage, which passes NoneOption, this forwards the caller's action id so it can
   * be logged.
   */
  public fun onClickPerson(personId: PersonId, actionId: Option<ActionId>): Unit = openPersonPage(personId, actionId)

  /** The post's options; the tapped view that anchors them is not needed. */
  public fun showMenu(anchor: View, postItem: FeedItem): Unit = openPostOptions(postItem)

  /**
   * openLink and handleWebViewNavigation both route to openUrl, so in-app link resolution applies
   * to them; only startBrowser goes to openExternalUrl.
   */
  public fun openLink(url: String): Unit = openUrl(url)

  public fun handleWebViewNavigation(url: String): Unit = openUrl(url)

  public fun startBrowser(url: String): Unit = openExternalUrl(url)
}
