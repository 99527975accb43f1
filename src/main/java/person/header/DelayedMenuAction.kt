package person.header

import android.view.View
import android.view.ViewGroup
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostMenuController
import net.dorviria.datasource.realm.entity.PersonSharingEntity

/**
 * Mode 0 maps a sharing row to its flag. Any other mode expands the create-post add
 * menu and returns Unit.
 */
class DelayedMenuAction(val mode: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (this.mode) {
        0 -> (item as PersonSharingEntity).isShared
        else -> {
            // Opens the add menu with an animated height change.
            val menu = item as CreatePostMenuController
            menu.postAddMenuClosed.visibility = View.GONE
            val expandedView = menu.postAddMenuOpenButton
            expandedView.visibility = View.VISIBLE
            val layoutParams = expandedView.layoutParams
            val view = menu.view
            // The expanded view starts at the single-line height, so the animation grows from
            // there.
            layoutParams.height = view.resources
                .getDimensionPixelSize(R.dimen.activity_create_post_add_menu_line_height)
            val rootView = view.rootView
            // The transition captures start bounds when it begins, so the open height must be set
            // after this call. Setting it earlier would skip the animation.
            TransitionManager.beginDelayedTransition(rootView as ViewGroup, ChangeBounds())
            expandedView.layoutParams.height = view.resources
                .getDimensionPixelSize(R.dimen.activity_create_post_add_menu_open_height)
            Unit
        }
    }
}
