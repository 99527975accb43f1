/*
 * Groups the binders, navigator and impression logger used for a NordaTor post item, and exposes
 * each constructor argument unchanged as a read-only property. It holds no disposables and has no
 * logic; its one distinct member is the PostItemListHolder3 content binder.
 */
package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.CommentItemBinder
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostItemListHolder3
import app.feed.binding.PostItemTextBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.post.PersonPostNavigator

class PostItemNordaTorBinders(
	postItemSubMessageBinder: PostItemTextBinder,
	postHeaderPersonBinder: UserItemBinder,
	postItemMentionableMessageBinder: MentionableMessageBinder,
	postItemReactionsBinder: PostItemViewBinder2,
	postItemCommentBinder: CommentItemBinder,
	postItemListActions: PersonPostNavigator,
	postItemNordaTorContentBinder: PostItemListHolder3,
	postItemImpressionLogger: FeedImpressionLogger
) {
	val subMessageBinder = postItemSubMessageBinder
	val personBinder = postHeaderPersonBinder
	val mentionableBinder = postItemMentionableMessageBinder
	val reactionsBinder = postItemReactionsBinder
	val commentBinder = postItemCommentBinder
	val listActions = postItemListActions
	/**
	 * Takes the place that PostItemBinderHolder gives to its sub-content post binder.
	 */
	val nordaTorContentBinder = postItemNordaTorContentBinder
	val impressionLogger = postItemImpressionLogger
}
