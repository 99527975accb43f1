package app.presentation

import android.view.View
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper

class SwipeRevealBinder : ViewBinderHelper() {
    fun bindSwipeReveal(swipeLayout: SwipeRevealLayout, id: String) {
        // measure with an unspecified size before binding
        swipeLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        if (swipeLayout.layoutCount < 2) {
            swipeLayout.requestLayout()
        }

        // Drop any earlier mapping to this layout before registering it under the new id, so a
        // recycled layout is tracked under one id.
        layouts.values.remove(swipeLayout)
        layouts.put(id, swipeLayout)
        // stop any ongoing drag before rebinding
        swipeLayout.abortDrag()
        swipeLayout.setDragStateChangeListener(stateListener(id, swipeLayout))
        // An id seen for the first time is recorded as 0. Stored states other than 0, 1 and 4 take
        // the open path, the rest the close path.
        if (!states.containsKey(id)) {
            states[id] = 0
            swipeLayout.close(false)
        } else {
            val state = states[id]!!
            if (state !in listOf(0, 1, 4)) {
                swipeLayout.open(false)
            } else {
                swipeLayout.close(false)
            }
        }
        swipeLayout.setLockDrag(lockedIds.contains(id))
    }
}
