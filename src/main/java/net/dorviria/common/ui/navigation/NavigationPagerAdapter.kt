/*
 * Provides ViewPager pages whose page objects are ViewProvider instances. The adapter matches and
 * removes each page through that provider's view property.
 */
package net.dorviria.common.ui.navigation

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.view2.ViewProvider

class NavigationPagerAdapter : PagerAdapter() {
    /**
     * A page object that is not a ViewProvider throws IllegalStateException here instead of
     * returning false.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return ((obj as? ViewProvider) ?: throw IllegalStateException()).view == view
    }

    override fun getCount(): Int {
        throw NullPointerException()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        throw NullPointerException()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(((obj as? ViewProvider)
            ?: throw IllegalStateException()).view)
    }
}
