package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import app.feed.post.OgpInfo
import app.model.PostEntity
import mc.h_2

class PostWithCountMapper(
        private val store: PostEntity
) : h_2<OgpInfo, ComposeState.Post.SharedLink> {
    /**
     * Pairs the store's post id, read on each call, with the fetched OgpInfo.
     */
    override fun apply(it: OgpInfo) = ComposeState.Post.SharedLink(store.postId, it)
}
