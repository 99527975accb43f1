/*
 * Declares what the post comment input area can report: sending a mentionable message for a post,
 * liking or unliking a comment, opening an invitation list for a date range, mentioning a person,
 * and opening an image, on top of PostNavigator.
 */
package app.postdetail.comment

import app.feed.post.FeedItem.Comment
import app.feed.post.FeedItem.PostImage
import app.feed.post.FeedItem.PostStats
import app.post.PostNavigator
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import java.util.Date

/**
 * 投稿へのコメント入力欄での操作を callback する。
 */
interface CommentInputCallbacks : PostNavigator {
    fun sendComment(mentionableMessage: MentionableMessage, postItem: PostStats)
    fun likeComment(comment: Comment)
    fun unlikeComment(comment: Comment)
    fun openInvitationList(from: Date, to: Date)
    fun mentionPerson(personId: PersonId)
    fun openImage(postImage: PostImage)
}
