package app.postdetail

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.feed.binding.MentionTextBinder
import app.person2.SelfPersonChecker
import app.postdetail.comment.CommentInputCallbacks
import app.presentation.CompanyLogoBinder
import app.presentation.ProfileIconBinder
import net.dorviria.domain.post.PostId

/**
 * Holds the context, post id and helpers that post detail rows share. PersonIdFunction kind 0
 * reaches onPersonSelected through postDetailActions.
 */
@StabilityInferred(parameters = 0)
class PostDetailActions(
    val context: Context,
    val postId: PostId,
    val userIconImageBinder: ProfileIconBinder,
    val companyLogoIconImageBinder: CompanyLogoBinder,
    val mentionableMessageBinder: MentionTextBinder,
    val myPersonIdChecker: SelfPersonChecker,
    val postDetailActions: CommentInputCallbacks,
)
