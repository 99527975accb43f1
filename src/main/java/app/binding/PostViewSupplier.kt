/*
 * Implements a no-argument function whose invoke casts target by id and returns a view found by
 * resource id, a holder wrapped around an item area, a binder taken from the adapter's provider,
 * or a new capture session. Ids 7 and up, and negative ids, treat target as a function, call it
 * and return Unit.
 */
package app.binding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.feed.postitem.PostCardHolder
import app.feed.postitem.ProfileSectionHolder
import postdetail.UpdaterViewProvider
import noai.camera.NoaiFactory
import noai.capture.CaptureSession
import net.dorviria.component.main.ui.main.contact.SharedContactViewHolder
import net.dorviria.component.postDetail.ui.postDetail.PostDetailAdapter
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailEventSharePostItemViewHolder
import net.dorviria.post.ui.viewHolders.DisplayCardAddPostItemViewHolder
import net.dorviria.R

// Each id selects one deferred lookup on [target].
class PostViewSupplier(
    val target: Any,
    val id: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val id = id
        val o = target
        return when (id) {
            0 -> (o as SharedContactViewHolder.SharedPerson).itemView.findViewById<TextView>(R.id.company_name)
            1 -> PostCardHolder(
                (o as DisplayCardAddPostItemViewHolder).itemView.findViewById<View>(R.id.reactions_area)
            )
            2 -> (o as View).findViewById<Button>(R.id.message_button)
            3 -> (o as PostDetailAdapter).postDetailPostSharePostItemBinderProvider.get()
            4 -> ProfileSectionHolder(
                (o as PostDetailEventSharePostItemViewHolder).itemView.findViewById<View>(R.id.comment_action)
            )
            5 -> {
                val o1 = o as NoaiFactory
                // Builds a fresh session from the factory's camera manager value, detector value
                // and config, so each invoke yields a separate session object.
                CaptureSession(
                    o1.cameraManager.value,
                    o1.bizCardDetector.value,
                    o1.config
                )
            }
            6 -> (o as UpdaterViewProvider).rootView.findViewById<Group>(R.id.department_group)
            else -> {
                (o as () -> Any?).invoke()
                Unit
            }
        }
    }
}
