/*
 * Groups the binders, navigator and loggers used for a current sub-card post item, and exposes
 * each of the nine constructor arguments unchanged as a read-only property. It has no logic of its
 * own and, unlike the other binder groups in this package, carries an ActionLogger beside the
 * FeedImpressionLogger.
 */
package app.ui.action2

import app.actionlog2.ActionLogger
import app.feed.FeedImpressionLogger
import app.feed.binding.CommentItemBinder
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostBinderDependencies
import app.feed.binding.PostItemTextBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.post.PersonPostNavigator

class PostItemCurrentSubCardBinders(
		postItemSubMessageBinder: PostItemTextBinder,
		postHeaderPersonBinder: UserItemBinder,
		postItemMentionableMessageBinder: MentionableMessageBinder,
		postItemReactionsBinder: PostItemViewBinder2,
		postItemCommentBinder: CommentItemBinder,
		postItemListActions: PersonPostNavigator,
		postItemCurrentSubCardContentBinder: PostBinderDependencies,
		postItemImpressionLogger: FeedImpressionLogger,
		actionLogger: ActionLogger
) {
	val subMessageBinder = postItemSubMessageBinder
	val personBinder = postHeaderPersonBinder
	val mentionableBinder = postItemMentionableMessageBinder
	val reactionsBinder = postItemReactionsBinder
	val commentBinder = postItemCommentBinder
	val listActions = postItemListActions
	/**
	 * Typed as PostBinderDependencies; callers receive whatever instance was passed in.
	 */
	val currentSubCardContentBinder = postItemCurrentSubCardContentBinder
	val impressionLogger = postItemImpressionLogger
	/**
	 * The initializer refers to the constructor parameter of the same name, so the property takes
	 * the passed value rather than reading itself.
	 */
	val actionLogger = actionLogger
}
