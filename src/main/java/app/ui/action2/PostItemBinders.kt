/*
 * Groups six binders, a navigator and an impression logger into one value so they can be passed
 * together. It holds no logic and exposes every member as a public property.
 */
package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.CompanyTagBinder
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostItemTextBinder
import app.feed.binding.PostItemViewBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.post.PersonPostNavigator

class PostItemBinders(
    val postItemSubMessageBinder: PostItemTextBinder,
    val postHeaderPersonBinder: UserItemBinder,
    val postItemMentionableMessageBinder: MentionableMessageBinder,
    val postItemSharedLinkDetailContentBinder: PostItemViewBinder,
    val companyTagBinder: CompanyTagBinder,
    val postItemReactionsBinder: PostItemViewBinder2,
    val postItemListActions: PersonPostNavigator,
    val postItemImpressionLogger: FeedImpressionLogger,
)
