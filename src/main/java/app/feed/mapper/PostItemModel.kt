/*
 * Copies a post's attendee count, last comment and post kind from a PostEntity once in init. It
 * exposes these copies through FeedItem.PostItem and FeedItem.PostStats, so later changes to the
 * entity do not show through.
 */
package app.feed.mapper

import app.feed.parser.PostQueries
import app.feed.post.FeedItem
import app.feed.post.PostKind
import app.model.PostEntity
import net.dorviria.domain.post.PostId
import option.Option

internal class PostItemModel(postEntity: PostEntity, postMapper: PostMapper) : FeedItem.PostItem,
    FeedItem.PostStats {

    override val postId: PostId
    private val order: Int
    private val titles: Option<FeedItem.Comment>
    private val status: PostKind

    /**
     * attendeeCount returns order, which init copies from postEntity.attendeeCount.
     */
    override val attendeeCount: Int
        get() = order

    override val comments: Option<FeedItem.Comment> get() {
        return titles
    }

    override val reactions: PostKind get() {
        return status
    }

    init {
        postId = PostId(postEntity.postId)
        order = postEntity.attendeeCount
        // The entity's last comment card is mapped through toComment, or None when there are no
        // cards; toComment throws if that comment has no publisher.
        titles = postMapper.likeUsers(postEntity)
        PostMapper.hasMultipleRecipients(postEntity)
        status = PostQueries.getPostType(postEntity)
    }
}
