/*
 * Serves a fixed list of NavigationPage objects to a ViewPager, using each page itself as the key
 * object. instantiateItem adds the page's view and returns the page, destroyItem removes that
 * view, and isViewFromObject compares against it.
 */
package net.dorviria.component.companyDetail.ui.createCompanyAccount

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import core.common.app.ui.pager.navigation.NavigationPage

class PageItemPagerAdapter(private val navigationPages: List<NavigationPage>) : PagerAdapter() {
    /**
     * A key that is not a NavigationPage throws IllegalStateException rather than returning false.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean
        = ((obj as? NavigationPage)?.view
            ?: throw IllegalStateException()) == view

    override fun getCount()
            = navigationPages.count()

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        navigationPages[position].apply {
            container.addView(view)
        }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(
            (obj as? NavigationPage)?.view
                ?: throw IllegalStateException()
        )
    }
}
