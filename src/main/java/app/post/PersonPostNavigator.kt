package app.post

import app.feed.post.FeedItem
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId

/**
 * 人物に関する遷移も行うナビゲーター
 */
public interface PersonPostNavigator : PostNavigator {
  public fun openPostDetail(
    postId: PostId
  )

  /**
   * cardId is nullable, so callers may pass a person with no known card.
   */
  public fun openCardDetail(
    personId: PersonId,
    cardId: CardId?
  )

  public fun openPersonProfile(personId: PersonId)

  // A news post's whole article list, and a post group, open on the post's detail screen.
  public fun goTrendNewsList(postItem: FeedItem.PostItem): Unit = openPostDetail(postItem.postId)

  public fun goCompetitorAndJoinedNewsList(postItem: FeedItem.PostItem): Unit = openPostDetail(postItem.postId)

  public fun goPostDetail(postId: PostId): Unit = openPostDetail(postId)
}
