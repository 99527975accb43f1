/*
 * A Realm function whose behaviour is chosen by kind, with scope read as a different type in each
 * case. Kind 0 expects a PostRealmRepository and returns all PostEntity rows with its post id. Any
 * other kind expects a PostId, unlikes that post in place, and returns Unit.
 */
package app.feed.mapper

import app.model.PostEntity
import app.realm.RealmEntityStore
import io.realm.Realm
import app.util4.Preconditions
import net.dorviria.domain.post.PostId

internal class PostRealmAction(
    private val scope: Any,
    private val kind: Int,
) : Function2<RealmEntityStore, Realm, Any> {
    override fun invoke(realmEntityStore: RealmEntityStore, realm: Realm): Any {
        return when (kind) {
            0 -> {
                val query = realm.where(PostEntity::class.java)
                query.equalTo("postId", (scope as PostRealmRepository).postId.rawValue)
                query.findAll()
            }
            else -> {
                val query = realm.where(PostEntity::class.java)
                query.equalTo("postId", (scope as PostId).rawValue)
                // findFirst gives null when no entity has this id; requireNonNullValue checks that
                // before any field is touched.
                val postEntity = query.findFirst()
                Preconditions.requireNonNullValue(postEntity)
                // The flag must be read before it is cleared below, or the decrement would never
                // run.
                val wasLiked = postEntity.isLiked
                // Changing a managed Realm object requires an open write transaction, so this kind
                // must be run inside one.
                postEntity.isLiked = false
                // Example: a liked post's likeCount of 5 becomes 4, and isLiked is set to false whatever its
                // prior value.
                if (wasLiked) postEntity.likeCount = postEntity.likeCount - 1
                Unit
            }
        }
    }
}
