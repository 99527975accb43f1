package app.feed.mapper

import app.feed.parser.LikeMapper
import app.model.PostEntity
import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import json.requireNonNullValue
import net.dorviria.domain.post.PostId

/**
 * Replaces a stored post's likes with the "likes" entries of the JSON, in the JSON order, each
 * read as the feed parser reads a post's likes.
 */
class PostLikesSaver(
    private val likes: JsonNode,
    private val postId: PostId,
) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(entityAccess: RealmEntityStore, realm: Realm) {
        // Fails if the post is not already stored.
        val post: PostEntity = realm.where(PostEntity::class.java)
            .equalTo("postId", postId.rawValue)
            .findFirst()
            .requireNonNullValue()
        post.items = likes.get("likes").mapTo(RealmList()) {
            LikeMapper.toLike(realm, postId.rawValue, it["like"])
        }
    }
}
