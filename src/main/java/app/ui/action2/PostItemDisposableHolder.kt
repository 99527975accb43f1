/*
 * Holds the binders and navigator one post item needs and, as a DisposableContainer, keeps that
 * item's subscriptions in a private DisposableGroup. Every add, dispose and addChild call is
 * passed straight to that group with its arguments unchanged, so keying and child handling follow
 * DisposableGroup's own rules.
 */
package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.CompanyListBinder
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostItemViewBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.post.PersonPostNavigator
import app.rx.disposable.Disposable
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

class PostItemDisposableHolder(
    val postHeaderPersonBinder: UserItemBinder,
    val postItemMentionableMessageBinder: MentionableMessageBinder,
    val postItemSharedLinkDetailContentBinder: PostItemViewBinder,
    val companyTagBinder: CompanyListBinder,
    val postItemReactionsBinder: PostItemViewBinder2,
    val postItemListActions: PersonPostNavigator,
    val postItemImpressionLogger: FeedImpressionLogger

) : DisposableContainer {

    /**
     * Created with the holder and never replaced, so all keyed disposables for this item live in
     * one group.
     */
    private val disposables = DisposableGroup()

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    override fun addChild(child: DisposableContainer) = disposables.addChild(child)
}
