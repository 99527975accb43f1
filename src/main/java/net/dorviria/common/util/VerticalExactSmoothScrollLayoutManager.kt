/*
 * A LinearLayoutManager that replaces the default smooth scroll with a LinearSmoothScroller fixed
 * to the start snap preference.
 */
package net.dorviria.common.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class VerticalExactSmoothScrollLayoutManager(context: Context) : LinearLayoutManager(context) {

    // Smooth scrolling stops with the target item aligned to the top of the list
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            // This overrides the default snap, which follows the scroll direction; without it an
            // item scrolled up from below would stop at the bottom edge.
            override fun getVerticalSnapPreference() = SNAP_TO_START

        }
        linearSmoothScroller.targetPosition = position
        // state is not used; the scroller only needs the target position.
        startSmoothScroll(linearSmoothScroller)
    }
}
