/*
 * A ViewPager that ignores touch input entirely. Both touch callbacks return false, so swiping
 * never changes the page, and pages change only when code selects them.
 */
package net.dorviria.common.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.ViewPager

/**
 * スワイプでタブの切り替えができないViewPager
 */
@StabilityInferred(parameters = 1)
class NonSwipeableViewPager : ViewPager {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Returning false means the pager never takes over touches from its children.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Returning false means the pager consumes no touches, so drag-to-swipe cannot start.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }
}
