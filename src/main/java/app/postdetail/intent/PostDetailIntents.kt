/*
 * Builds intents that open PostDetailActivity for a post. One path comes from a notification type,
 * and the other takes an explicit forHoiire flag with no notification type.
 */
package app.postdetail.intent

import android.content.Context
import android.content.Intent
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity
import net.dorviria.domain.post.PostId
import notifications.NotificationType

class PostDetailIntents(val context: Context) {
    /**
     * The forHoiire flag is always false on this path.
     */
    fun createIntent(
        postId: PostId,
        kind: NotificationType
    ): Intent = PostDetailActivity.createIntent(context, postId, false, kind)

    /**
     * NotificationType.NONE marks this as an intent that doesn't come from a notification.
     */
    fun newPostDetailIntent(
            postId: PostId,
            forHoiire: Boolean
    ): Intent = PostDetailActivity.createIntent(context, postId, forHoiire, NotificationType.NONE)
}
