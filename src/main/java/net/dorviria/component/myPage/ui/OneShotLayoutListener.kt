/*
 * A global layout listener that waits until a view with the given id exists under the given view,
 * calls the callback with it, then removes itself; until then it stays attached.
 */
package net.dorviria.component.myPage.ui

import android.view.View
import android.view.ViewTreeObserver
import androidx.annotation.IdRes

internal class OneShotLayoutListener(
    private val view: View,
    @field:IdRes private val viewId: Int,
    private val callback: (View) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val targetView = view.findViewById<View>(viewId) ?: return
        callback(targetView)
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
