/*
 * A zero-argument function in which kind chooses both the type that target is cast to and what
 * invoke returns. Kinds 0 to 3 look up a view or a view wrapper. Any other kind starts
 * entry-option callbacks on a view model and returns Unit.
 */
package app.home

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.feed.postitem.SubContentImageHolder
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.component.event.entryOption.EntryOptionAuthorizationViewModel
import net.dorviria.component.event.entryOption.EntryOptionCallbacksSuspend
import net.dorviria.component.main.ui.main.home.HomeFeedHeaderViewHolder
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedAndReturnedActivity
import net.dorviria.component.onboarding.ui.talteTec.second.TalteTecSecondActivity
import net.dorviria.post.ui.viewHolders.UserPostItemViewHolder

/**
 * target must have the type that its kind expects; a mismatch throws ClassCastException only when
 * invoke runs.
 */
class AldaNorFunction(val target: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            // findViewById gives null if the header's item view has no post_button, and that null
            // is returned as is.
            0 -> (target as HomeFeedHeaderViewHolder).itemView.findViewById<View>(R.id.post_button)
            1 -> {
                // The sub-content area must be a FrameLayout, or the next cast throws. It is
                // wrapped in a new SubContentImageHolder on every call.
                val view = (target as UserPostItemViewHolder).itemView.findViewById<View>(R.id.sub_content_area)
                val layout = view as FrameLayout
                SubContentImageHolder(layout)
            }
            2 -> (target as WelrerioVirtualCardReceivedAndReturnedActivity).findViewById<TextView>(R.id.close_text)
            3 -> TalteTecSecondActivity.findNextButton(target as TalteTecSecondActivity)
            else -> {
                val model = target as EntryOptionAuthorizationViewModel
                // launch returns at once, so invoke returns Unit before the callbacks finish. The
                // work is cancelled if the view model's scope is cleared.
                model.viewModelScope.launch { EntryOptionCallbacksSuspend(model)() }
                Unit
            }
        }
    }
}
