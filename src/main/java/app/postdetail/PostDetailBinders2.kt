/*
 * Groups four binders used by the post detail screen into one value. It only stores them and adds
 * no behavior of its own.
 */
package app.postdetail

import androidx.compose.runtime.internal.StabilityInferred
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.listeners.PostItemListDeps
import app.listeners.PostMessageBinder

@StabilityInferred(parameters = 0)
class PostDetailBinders2(
    val postHeaderPersonBinder: UserItemBinder,
    val postItemReactionsBinder: PostItemViewBinder2,
    val postDetailMessageBinder: PostMessageBinder,
    val postDetailCareerSummaryContentBinder: PostItemListDeps
)
