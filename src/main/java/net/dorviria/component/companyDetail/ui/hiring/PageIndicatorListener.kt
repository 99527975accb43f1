/*
 * Marks the selected ViewPager page in a row of indicator ImageViews: the selected dot is blue and
 * every other dot light gray. Scroll callbacks are ignored.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import net.dorviria.R

class PageIndicatorListener(private val indicatorContainer: LinearLayout) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        /* no op */
    }

    override fun onPageSelected(position: Int) {
        // Every child must be an ImageView. For example, with three dots and position 1, only
        // child 1 turns blue and children 0 and 2 turn gray.
        for (i in 0 until indicatorContainer.childCount) {
            val imageView = indicatorContainer.getChildAt(i) as ImageView
            imageView.setImageResource(
                if (i == position) R.drawable.indicator_blue
                else R.drawable.indicator_light_gray
            )
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        /* no op */
    }
}

/** The name the job-posting detail binder uses for this listener. */
typealias IndicatorPageChangeListener = PageIndicatorListener
