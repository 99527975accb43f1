package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostItemDependencies
import app.feed.binding.PostMetaBinder
import app.post.PostNavigator

/**
 * Holds the binders and helpers a post row needs. postItemHeaderSystemBinder has no val, so it is
 * a constructor parameter only and is not kept as a property.
 */
class PostItemBinderSet2(
         postItemHeaderSystemBinder: PostMetaBinder,
         val postItemMessageBinder: MentionableMessageBinder,
         val postItemServiceMessageContentBinder: PostItemDependencies,
         val postItemActions: PostNavigator,
         val postItemImpressionLogger: FeedImpressionLogger)
