/*
 * Gathers what comment input handling needs into one object: the stores, mention support,
 * callbacks, a use case executor and a logger. It delegates DisposableContainer to a
 * DisposableGroup created per instance, so each controller has its own disposable container.
 */
package app.postdetail

import app.actionlog2.ActionLogger
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.component.postDetail.ui.postDetail.CommentInputStateStore
import app.postdetail.comment.CommentInputCallbacks
import app.postdetail.comment.CommentInputStoreImpl
import app.feed.post.PostListSource
import usecase.UseCaseExecutor

class PostDetailCommentInputController(
    internal val showCommentInputUseCase: CommentInputStoreImpl,
    val commentInputStateStore: CommentInputStateStore,
    val postItemStore: PostListSource,
    val mentionEditor: MentionDependencies,
    val postDetailActions: CommentInputCallbacks,
    private val useCaseDispatcher: UseCaseExecutor,
    internal val actionLogger: ActionLogger
) : DisposableContainer by DisposableGroup()
