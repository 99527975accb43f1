package app.presentation

import android.view.View
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.a_2

class SwipeRevealBinder : com.chauthai.swipereveallayout.b() {
    fun bindSwipeReveal(swipeLayout: SwipeRevealLayout, id: String) {
        // measure with an unspecified size before binding
        swipeLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        if (swipeLayout.I < 2) {
            swipeLayout.requestLayout()
        }

        // Drop any earlier mapping to this layout before registering it under the new id, so a
        // recycled layout is tracked under one id.
        b.values.remove(swipeLayout)
        b.put(id, swipeLayout)
        // stop any ongoing drag before rebinding
        swipeLayout.t = true
        swipeLayout.F.abort()
        swipeLayout.setDragStateChangeListener(a_2(this, id, swipeLayout))
        // An id seen for the first time is recorded as 0. Stored states other than 0, 1 and 4 take
        // the g path, the rest the e path.
        if (!a.containsKey(id)) {
            a[id] = 0
            swipeLayout.e(false)
        } else {
            val state = a[id]!!
            if (state !in listOf(0, 1, 4)) {
                swipeLayout.g(false)
            } else {
                swipeLayout.e(false)
            }
        }
        swipeLayout.setLockDrag(c.contains(id))
    }
}
