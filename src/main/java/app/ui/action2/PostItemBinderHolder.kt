/*
 * Bundles the injected text, person, mention, sub-post, reactions and comment binders with the
 * navigator and impression logger, and exposes each as a read-only property. It also acts as a
 * DisposableContainer by handing add, dispose and addChild straight to its own DisposableGroup, so
 * subscriptions made while binding a post item can be registered and released through this one
 * object.
 */
package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.CommentItemBinder
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostItemBinder2
import app.feed.binding.PostItemTextBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.post.PersonPostNavigator
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable

class PostItemBinderHolder(
	postItemSubMessageBinder: PostItemTextBinder,
	postHeaderPersonBinder: UserItemBinder,
	postItemMentionableMessageBinder: MentionableMessageBinder,
	postItemSubContentPostBinder: PostItemBinder2,
	postItemReactionsBinder: PostItemViewBinder2,
	postItemCommentBinder: CommentItemBinder,
	postItemListActions: PersonPostNavigator,
	postItemImpressionLogger: FeedImpressionLogger
) : DisposableContainer {
	/**
	 * Owns every subscription and child container given to this holder; the three overrides below
	 * pass their arguments to it unchanged, including a null group.
	 */
	val disposables = DisposableGroup()
	val subMessageBinder = postItemSubMessageBinder
	val personBinder = postHeaderPersonBinder
	val mentionableBinder = postItemMentionableMessageBinder
	val subContentPostBinder = postItemSubContentPostBinder
	val reactionsBinder = postItemReactionsBinder
	val commentBinder = postItemCommentBinder
	val listActions = postItemListActions
	val impressionLogger = postItemImpressionLogger

	override fun add(disposable: Disposable, group: String?) = disposables.add(disposable, group)
	override fun dispose(group: String?) = disposables.dispose(group)
	override fun addChild(child: DisposableContainer) = disposables.addChild(child)
}
