/*
 * Takes a comment-creation response and, in a Realm transaction, adds the parsed comment to the
 * stored post.
 */
package comment

import com.fasterxml.jackson.databind.JsonNode
import app.realm.LiveRealm
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.post.PostId

internal class PostActionConsumer(
    private val realmManager: LiveRealm,
    private val postId: PostId
) :
    Consumer<JsonNode> {
    override fun accept(jsonNode: JsonNode) {
        // Only the "comment" field is passed on, unchecked.
        val comment = jsonNode["comment"]
        realmManager.executeTransaction(AddCommentToPostAction(comment, postId))
    }
}
