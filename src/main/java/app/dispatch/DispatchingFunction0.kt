/*
 * Acts as one parameterless function object that serves many call sites, with an integer kind
 * choosing what invoke does for the object it holds. Each branch casts target to the type that its
 * kind expects and then either returns a value from it or runs an action on it. A target whose
 * type does not match its kind fails with a ClassCastException when invoke runs. Some branches
 * return views looked up by id, which are null if the id is absent.
 */
package app.dispatch

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.setFragmentResult
import app.feed.postitem.PostQuoteHolder
import app.detection.BizCardDetector
import app.postdetail.PostDisplayCardBinders
import net.dorviria.component.main.ui.main.dialog.UnreadMessageCountDialogFragment
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoItemViewHolder
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailEventSharePostItemViewHolder
import net.dorviria.post.ui.viewHolders.DisplayCardAddPostItemViewHolder
import net.dorviria.ui.common.activities.LinkViewActivity
import net.dorviria.ui.settings.DirectSettingActivity
import net.dorviria.R
import noai.camera.NoaiFactory
import postdetail.MessageViewHolder
import postdetail.UpdaterViewProvider

/** Shared lazy initializer; [kind] selects which value is produced for [target]. */
internal class DispatchingFunction0(
    private val target: Any,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // Posts a confirming result under the dialog's result key, logs an action id and
            // dismisses the fragment, then returns Unit because there is no value to give back.
            0 -> {
                val target = target as UnreadMessageCountDialogFragment
                val result = Bundle().apply {
                    putBoolean("UNREAD_MESSAGE_DIALOG_RESULT_CONFIRM", true)
                }
                target.setFragmentResult("UNREAD_MESSAGE_DIALOG_RESULT_KEY", result)
                target.actionLogger.logId(999002117)
                target.dismiss()
                Unit
            }
            1 -> {
                PostQuoteHolder((target as DisplayCardAddPostItemViewHolder).itemView.findViewById(R.id.message_area))
            }
            // The provider's result is cast, so a binder of another type throws here.
            2 -> (target as PostDetailAdapter).postDetailDisplayCardAddPostItemBinderProvider.get() as PostDisplayCardBinders
            3 -> {
                MessageViewHolder((target as PostDetailEventSharePostItemViewHolder).itemView.findViewById<TextView>(R.id.message)) as MessageViewHolder?
            }
            // After the first cast, Kotlin smart-casts target, so sizeValidator is read without a
            // second cast.
            4 -> BizCardDetector((target as NoaiFactory).detectorEngine.value, target.sizeValidator.value)
            5 -> (target as UpdaterViewProvider).rootView.findViewById(R.id.message_button) as Button?
            6 -> {
                (target as Function0<Unit>).invoke()
            }
            7 -> (target as DirectSettingActivity).item
            8 -> (target as LinkViewActivity).enableShareButton()
            9 -> {
                (target as PersonDetailMemoItemViewHolder).itemView.findViewById<TextView>(R.id.memo_text)
            }
            else -> (target as LinkRequestWithEmailActivity).personId
        }
    }
}
