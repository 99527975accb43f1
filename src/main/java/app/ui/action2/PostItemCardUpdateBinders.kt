/*
 * Groups the binders, navigator and impression logger used for a card-update post item, and
 * exposes each constructor argument unchanged as a read-only property. It has no logic of its own
 * and, unlike PostItemBinderHolder, tracks no disposables.
 */
package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.CardImageBinder
import app.feed.binding.CommentItemBinder
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostItemTextBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.post.PersonPostNavigator

class PostItemCardUpdateBinders(
	postItemSubMessageBinder: PostItemTextBinder,
	postHeaderPersonBinder: UserItemBinder,
	postItemMentionableMessageBinder: MentionableMessageBinder,
	postItemReactionsBinder: PostItemViewBinder2,
	postItemCommentBinder: CommentItemBinder,
	postItemListActions: PersonPostNavigator,
	postItemCardUpdatingBinder: CardImageBinder,
	postItemImpressionLogger: FeedImpressionLogger
) {
	val subMessageBinder = postItemSubMessageBinder
	val personBinder = postHeaderPersonBinder
	val mentionableBinder = postItemMentionableMessageBinder
	val reactionsBinder = postItemReactionsBinder
	val commentBinder = postItemCommentBinder
	val listActions = postItemListActions
	/**
	 * Holds a CardImageBinder, the one member with no counterpart in PostItemBinderHolder, which
	 * keeps a sub-content post binder instead.
	 */
	val cardUpdatingBinder = postItemCardUpdatingBinder
	val impressionLogger = postItemImpressionLogger
}
