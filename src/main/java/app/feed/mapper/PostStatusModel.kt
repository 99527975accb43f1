/*
 * Copies a post's like count, liked flag and first linked liker's name from the entity in init. It
 * exposes them as replyCount, isFollowed and titles.
 */
package app.feed.mapper

import app.feed.post.FeedItem
import app.model.PostEntity
import net.dorviria.domain.post.PostId
import option.Option

internal class PostStatusModel(postEntity: PostEntity, postMapper: PostMapper) : FeedItem.PostItem,
    FeedItem.TitledItem {
    override val postId: PostId
    private val count: Int
    private val isFollowing: Boolean
    private val name: Option<String>

    override val replyCount: Int get() {
        return count
    }

    override val isFollowed: Boolean get() {
        return isFollowing
    }

    override val titles: Option<String> get() {
        return name
    }

    init {
        postId = PostId(postEntity.postId)
        count = postEntity.likeCount
        isFollowing = postEntity.isLiked
        // None when no like item carries an owner profile.
        name = postMapper.likeSummary(postEntity)
    }
}
