package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import app.feed.post.OgpInfo
import app.model.PostEntity
import io.reactivex.rxjava3.functions.Function

/**
 * Builds a SharedLink post state from fetched OgpInfo, tagging it with the postId of the entity
 * given at construction.
 */
class PostWithCountMapper(
        private val store: PostEntity
) : Function<OgpInfo, ComposeState.Post.SharedLink> {
    override fun apply(it: OgpInfo) = ComposeState.Post.SharedLink(store.postId, it)
}
