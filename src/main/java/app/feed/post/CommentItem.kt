/*
 * Types a list of feed comments as an ObservableList and adds no members.
 */
package app.feed.post

import app.observable.list.ObservableList

interface CommentItem : ObservableList<FeedItem.Comment>
