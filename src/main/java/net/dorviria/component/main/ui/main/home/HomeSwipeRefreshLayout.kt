/*
 * Drops any touch that lands within the empty-area height, measured from the top of the list's
 * scrolled content, so such a touch never starts a refresh gesture. Every other touch is passed to
 * the base layout.
 */
package net.dorviria.component.main.ui.main.home

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R
import net.dorviria.common.ui.views.EightSwipeRefreshLayout

/**
 * RecyclerView上部のEmptyAreaの領域内で発生したタッチイベントを無視して
 * SwipeRefreshLayoutのイベントにならないようにするレイアウト。
 */
class HomeSwipeRefreshLayout(context: Context, attr: AttributeSet?) : EightSwipeRefreshLayout(context, attr) {

    /**
     * Picks the first RecyclerView child; first() throws if there is none.
     */
    private val target: Lazy<RecyclerView> = lazy {
        (0 until childCount).mapNotNull { i -> getChildAt(i) as? RecyclerView }.first()
    }

    private val emptyAreaHeight: Lazy<Float> = lazy {
        context.resources.getDimension(R.dimen.home_item_empty_area_height)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val scrollHeight = target.value.computeVerticalScrollOffset()
        val touchYPoint = event?.y?.toInt() ?: 0
        // Example: a scroll offset of 40 and a touch at y 50 give 90, which is below a height of
        // 120, so the event is dropped.
        if (scrollHeight + touchYPoint < emptyAreaHeight.value) {
            // EmptyAreaの領域をタッチした時のスワイプを無効化する
            return false
        }
        return super.dispatchTouchEvent(event)
    }
}
