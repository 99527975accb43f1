package app.feed.post

import app.observable.list.ObservableList

/**
 * The comments of one post, as a list that reports its changes.
 */
interface PostCommentList : ObservableList<FeedItem.Comment>
