/*
 * Groups the dependencies for a shared-link post row: a company header, message, link detail,
 * company tag list, reactions, navigation and impression logging.
 */
package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.CompanyListBinder
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostItemBinder
import app.feed.binding.PostItemViewBinder
import app.feed.binding.PostItemViewBinder2
import app.post.PersonPostNavigator
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

/**
 * Has the same parameters as CompanyTagSharedLinkPostItemBinder except that postItemListActions is
 * internal. DisposableGroup gets no arguments, so the header binder is kept only as a property.
 */
class SharedLinkPostItemBinder(
    postHeaderCompanyBinder: PostItemBinder,
    val postItemMentionableMessageBinder: MentionableMessageBinder,
    val postItemSharedLinkDetailContentBinder: PostItemViewBinder,
    val companyTagBinder: CompanyListBinder,
    val postItemReactionsBinder: PostItemViewBinder2,
    internal val postItemListActions: PersonPostNavigator,
    val postItemImpressionLogger: FeedImpressionLogger
) : DisposableContainer by DisposableGroup() {
    /**
     * The constructor parameter is not a val, so it is copied into a property to keep it.
     */
    val companyHeaderBinder = postHeaderCompanyBinder
}
