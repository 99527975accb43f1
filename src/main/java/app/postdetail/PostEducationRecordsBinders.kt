package app.postdetail

import app.feed.binding.UserItemBinder
import app.feed.binding.PostItemViewBinder2
import app.listeners.PostListDeps
import app.listeners.PostMessageBinder

/**
 * Bundles a person header binder, a reactions binder, a message binder and a PostListDeps content
 * dependency into one holder that has no behavior of its own.
 */
class PostEducationRecordsBinders(
    val postHeaderPersonBinder: UserItemBinder,
    val postItemReactionsBinder: PostItemViewBinder2,
    val postDetailMessageBinder: PostMessageBinder,
    val postDetailEducationRecordsContentBinder: PostListDeps
)
