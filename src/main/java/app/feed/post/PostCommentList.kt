package app.feed.post

/**
 * The comments of one post, as a list that reports its changes: the post-detail adapter's CommentItem.
 */
typealias PostCommentList = CommentItem

