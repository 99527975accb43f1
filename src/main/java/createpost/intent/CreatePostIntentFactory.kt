/*
 * Builds intents from one held Context that open the post-creation screens: a blank new post, a
 * post filled from a shared URL with a hint type, an edit of a post by its string id, and an edit
 * of an event-share post.
 */
package createpost.intent

import android.content.Context
import android.content.Intent
import app.feed.post2.CreatePostHintType
import net.dorviria.component.createPost.ui.CreatePostActivity
import net.dorviria.component.createPost.ui.eventSharePost.CreateEventSharePostActivity
import net.dorviria.domain.createEventSharePost.Target
import net.dorviria.domain.post.PostId

class CreatePostIntentFactory(
    private val context: Context,
) {
    fun createIntent(): Intent {
        return Intent(context, CreatePostActivity::class.java)
    }

    fun createShareIntent(url: String, hintType: CreatePostHintType): Intent {
        return CreatePostActivity.newIntentForUrlShare(
            context = context,
            url = url,
            hintType = hintType
        )
    }

    fun createEditIntent(postId: String): Intent = CreatePostActivity.newIntentForEditPost(context, postId)

    /**
     * Unlike the other edit intent, this one puts the Target in directly as an extra under the
     * literal key EXTRA_KEY_TARGET.
     */
    fun createEventSharePostEditIntent(postId: PostId): Intent =
        Intent(context, CreateEventSharePostActivity::class.java).putExtra("EXTRA_KEY_TARGET", Target.Edit(postId))
}
