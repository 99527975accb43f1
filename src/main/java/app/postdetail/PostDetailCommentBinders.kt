/*
 * Groups the post-detail comment binders and exposes them publicly, delegating DisposableContainer
 * to a DisposableGroup built from the comment input controller, the progress holder and the
 * adapter, in that order.
 */
package app.postdetail

import android.content.Context
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter

class PostDetailCommentBinders(
    val context: Context,
    val loadPostProgressBinder: PostDetailDisposableHolder,
    val commentEditViewBinder: PostDetailCommentInputController,
    val postDetailAdapter: PostDetailAdapter,
) : DisposableContainer by DisposableGroup(
    commentEditViewBinder,
    loadPostProgressBinder,
    postDetailAdapter,
)
