/*
 * Finds the owner's post by ID in the given Realm and throws IllegalArgumentException if none
 * matches. It then stores the tags of that post's entity in owner.details, and the entity store
 * argument is unused.
 */
package post.share

import app.feed.parser.FeedPostMapper
import app.realm.RealmEntityStore
import io.realm.Realm
import app.model.Profile2 as RealmSharedLinkDetail

class SharedLinkDetailFetcher(
    private val owner: PostShareList
) : Function2<RealmEntityStore, Realm, Unit> {

  override fun invoke(p1: RealmEntityStore, p2: Realm) {
    val feedPost = FeedPostMapper.findPostById(p2, owner.postId) ?: throw IllegalArgumentException()
    owner.details = (feedPost.getPostEntity() as RealmSharedLinkDetail).tags
  }
}
