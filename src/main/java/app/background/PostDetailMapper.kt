/*
 * Stores a fetched post through the live Realm and returns the stored copy found by its id; a post
 * absent from Realm makes the final !! throw, which RxJava reports as onError.
 */
package app.background

import app.model.PostEntity
import app.feed.parser.FeedPostMapper
import app.feed.parser.PostQueries
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

class PostDetailMapper(private val owner: PostLoader,
                               private val postId: String
) : Function<JsonNode, PostEntity> {
  override fun apply(t: JsonNode): PostEntity {
    owner.realmManager.addListener { mRealm ->
      FeedPostMapper.fromJson(t["post"]!!, mRealm)
    }
    return PostQueries.findSharedPost(postId, owner.realmManager)!!
  }
}
