/*
 * Declares a ViewPager together with an InstaDotView for rows that page through content.
 */
package app.personDetail.cards

import androidx.viewpager.widget.ViewPager
import com.hrskrs.instadotlib.InstaDotView

interface PagerViewHolder {
    val viewPager: ViewPager
    val dotIndicator: InstaDotView
}
