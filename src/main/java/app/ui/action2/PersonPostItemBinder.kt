/*
 * Bundles the dependencies of a person post row: a sub message, person header, mentionable
 * message, reactions and comments, plus a card image binder, navigation and impression logging.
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

/**
 * A plain holder with no body; every dependency is a public val fixed at construction.
 */
class PersonPostItemBinder(
    val postItemSubMessageBinder: PostItemTextBinder,
    val postHeaderPersonBinder: UserItemBinder,
    val postItemMentionableMessageBinder: MentionableMessageBinder,
    val postItemReactionsBinder: PostItemViewBinder2,
    val postItemCommentBinder: CommentItemBinder,
    val postItemListActions: PersonPostNavigator,
    val postItemCardUpdatingBinder: CardImageBinder,
    val postItemImpressionLogger: FeedImpressionLogger
)
