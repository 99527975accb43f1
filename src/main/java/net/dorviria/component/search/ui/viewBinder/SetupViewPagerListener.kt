/*
 * Acts on the tab chosen in the search result pager by the ordinal of binder.tabs[position].
 * Ordinal 1 logs a numbered action. Ordinal 2 shows the unauthorized dialog only when not
 * authorized and logs an event either way. Other ordinals do nothing.
 */
package net.dorviria.component.search.ui.viewBinder

import androidx.viewpager.widget.ViewPager

import core.app.component.search.ui.binder.SearchPersonActivityViewBinder

/**
 * Page change listener of the search result view pager.
 */
class SetupViewPagerListener(private val binder: SearchPersonActivityViewBinder) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageSelected(position: Int) {
        when (binder.tabs[position].ordinal) {
            1 -> {
                binder.actionLogger.logAction(501100110)
            }
            2 -> {
                if (!binder.authorizationState.value.isAuthorized()) {
                    binder.dialogPresenter.showUnauthorizedMessageDialog()
                }
                binder.eventLogger.logEvent("search_eight_users")
            }
        }
    }

}
