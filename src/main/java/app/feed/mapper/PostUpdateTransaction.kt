/*
 * A Realm transaction whose action depends on kind: 0 returns the list's post query, 1 marks one
 * post liked, and any other value copies the premium status onto the store's entity.
 */
package app.feed.mapper

import app.model.PostEntity
import app.realm.RealmEntityStore
import json.requireNonNullValue
import io.realm.Realm
import mycard.UserStatus
import net.dorviria.domain.post.PostId

class PostUpdateTransaction(
    private val items: Any,
    private val kind: Int,
) : (RealmEntityStore, Realm) -> Any {
    override fun invoke(entityAccess: RealmEntityStore, realm: Realm): Any = when (kind) {
        0 -> {
            (items as PostItemList).queryPosts(realm)
        }
        // The post must exist, and likeCount rises on every call, even when isLiked was already
        // true.
        1 -> {
            realm.where(PostEntity::class.java)
                .equalTo("postId", (items as PostId).rawValue)
                .findFirst()
                .requireNonNullValue()
                .also { post ->
                    post.isLiked = true
                    post.likeCount++
                }
            // The result is Unit, so only kind 0 yields a meaningful value.
            Unit
        }
        else -> {
            entityAccess
                .findAllEntities(realm)
                .isPremium = (items as UserStatus).isPremium2
            Unit
        }
    }
}
