package app.ui.action2

import app.feed.FeedImpressionLogger
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.PostItemDependencies
import app.feed.binding.PostMetaBinder
import app.post.PostNavigator

/**
 * Holds the binders and helpers a post row needs.
 */
class PostItemBinderSet2(
         val postItemHeaderSystemBinder: PostMetaBinder,
         val postItemMessageBinder: MentionableMessageBinder,
         val postItemServiceMessageContentBinder: PostItemDependencies,
         val postItemActions: PostNavigator,
         val postItemImpressionLogger: FeedImpressionLogger)
