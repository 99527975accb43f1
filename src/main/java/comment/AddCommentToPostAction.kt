package comment

import com.fasterxml.jackson.databind.JsonNode
import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.domain.post.PostId
import app.feed.parser.PostMapper

internal class AddCommentToPostAction(
    private val json: JsonNode?,
    private val postId: PostId
) :
    Function2<RealmEntityStore, Realm, Unit> {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        // json must be non-null; null throws before the post lookup runs.
        val postCard = PostMapper.toPost(json!!, realm)
        // If the post is not stored, the parsed card is not attached and the comment count stays unchanged.
        store.findPostById(realm, postId)?.let { post ->
            post.cards.add(postCard)
            post.commentCount = post.commentCount + 1
        }
    }
}
