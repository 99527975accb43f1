package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import app.feed.post.OgpInfo
import app.model.PostEntity
import io.reactivex.rxjava3.functions.Function

/**
 * Same mapping as PostWithCountMapper: each OgpInfo becomes a SharedLink carrying the stored
 * entity's postId.
 */
class PostWithCountMapperAlt(
        private val store: PostEntity
) : Function<OgpInfo, ComposeState.Post.SharedLink> {
    override fun apply(it: OgpInfo) = ComposeState.Post.SharedLink(store.postId, it)
}
