/*
 * Shows two mutually exclusive publicity choices for a post, all and linked, and marks the chosen
 * one with a check icon. Each new choice is sent to the publish use case. Both buttons are
 * resolved lazily. In init, the first state is drawn from the post's stored publicity and then the
 * click listeners are attached. A click redraws the checks first and only then starts the use case
 * call, so the icons change without waiting for the request.
 */
package app.ui.views

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.model.PostEntity
import app.personDetail.ralriNex.LazyViewGetter
import app.feed.post.CurrentSubCardAddPostType
import comment.PostPublishUseCase
import net.dorviria.R
import usecase.ProgressType

@StabilityInferred(parameters = 0)
class PostPublicityViewHolder(
    val view: View,
    private val post: PostEntity,
    private val postPublicityUseCase: PostPublishUseCase,
) {
    private val publicityAllButton = lazy(LazyViewGetter(this, 1))

    private val publicityLinkedButton = lazy(AldaNor(this, 0))

    /**
     * The lazy fields above are declared before this block, so they are already initialised when
     * it reads them.
     */
    init {
        updatePublicityState(CurrentSubCardAddPostType.of(post.getPublicity()))

        (publicityLinkedButton.value as TextView).setOnClickListener { selectPublicity(CurrentSubCardAddPostType.LINKED) }
        (publicityAllButton.value as TextView).setOnClickListener { selectPublicity(CurrentSubCardAddPostType.ALL) }
    }

    fun updatePublicityState(status: CurrentSubCardAddPostType) {
        when (status) {
            CurrentSubCardAddPostType.ALL -> {
                showCheckIcon(publicityAllButton.value as TextView, true)
                showCheckIcon(publicityLinkedButton.value as TextView, false)
            }
            CurrentSubCardAddPostType.LINKED -> {
                showCheckIcon(publicityAllButton.value as TextView, false)
                showCheckIcon(publicityLinkedButton.value as TextView, true)
            }
            // UNDEFINED clears both checks and leaves neither option marked.
            CurrentSubCardAddPostType.UNDEFINED -> {
                showCheckIcon(publicityAllButton.value as TextView, false)
                showCheckIcon(publicityLinkedButton.value as TextView, false)
            }
        }
    }

    /**
     * The first four arguments are the context, the post id, the new status and delayed progress.
     */
    fun selectPublicity(status: CurrentSubCardAddPostType) {
        updatePublicityState(status)
        postPublicityUseCase.subscribeWithProgress(
            view.context,
            post.postId,
            status,
            ProgressType.DELAYED,
            true,
        )
    }

    companion object {
        /**
         * Showing puts the icon in the right-hand slot at its intrinsic size. Hiding clears all
         * four compound drawables, not just that slot.
         */
        @JvmStatic
        fun showCheckIcon(view: TextView, show: Boolean) {
            if (show) {
                view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.check_setting_icon, 0)
            } else {
                view.setCompoundDrawables(null, null, null, null)
            }
        }
    }
}
