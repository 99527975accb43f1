/*
 * Hides the soft keyboard whenever the empty view's RecyclerView is touched.
 */
package app.cardimage

import android.view.MotionEvent
import android.view.View
import net.dorviria.common.ui.views.RecyclerViewEmptySupport

class EmptyViewTouchListener(
    val recyclerView: RecyclerViewEmptySupport
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        KeyboardHelper.hideKeyboard(recyclerView.context, recyclerView)
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false
    }

}
