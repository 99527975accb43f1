package menu

import android.view.View
import net.dorviria.ui.common.activities.WebViewControlBinder

/**
 * Click listener of a web view control bar's menu button: kind 1 opens the menu of the
 * [WebViewControlBinder] it is given (LinkViewActivity's link menu).
 */
class MenuClickListener(private val owner: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        (owner as WebViewControlBinder).action.openMenu()
    }
}
