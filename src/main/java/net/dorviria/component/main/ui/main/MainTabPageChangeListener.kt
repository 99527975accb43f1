/*
 * Turns a pager page selection into a TabId, stores it in the view model's selected-tab state,
 * publishes it to observers and then calls select on that tab's handler. Scroll callbacks are
 * ignored. Positions are read through MainPagerAdapter.TabItem.homeTabItems, so the pager must use
 * the same order as that adapter.
 */
package net.dorviria.component.main.ui.main

import androidx.viewpager.widget.ViewPager
import net.dorviria.app.main.tab.selection.WelriNorHandler
import net.dorviria.app.main.tab.selection.ContactsTabHandler
import net.dorviria.app.main.tab.selection.HomeTabHandler
import net.dorviria.app.main.tab.selection.MainTabViewModel
import net.dorviria.app.main.tab.selection.MyPageTabHandler
import net.dorviria.domain.home.TabId

/**
 * Keeps the selected home tab in sync with the pager and notifies the handler of the selected tab.
 */
internal class MainTabPageChangeListener(
  private val viewModel: MainTabViewModel,
  private val homeTabHandler: HomeTabHandler,
  private val contactsTabHandler: ContactsTabHandler,
  private val welriNorHandler: WelriNorHandler,
  private val myPageTabHandler: MyPageTabHandler
) : ViewPager.OnPageChangeListener {

  override fun onPageScrollStateChanged(state: Int) {}

  override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
  }

  override fun onPageSelected(position: Int) {
    // For example, position 1 gives CONTACT, which maps to TabId.CONTACTS; a position outside the
    // list throws.
    val tabItem = MainPagerAdapter.TabItem.homeTabItems[position]
    val type = when (tabItem) {
      MainPagerAdapter.TabItem.HOME -> TabId.HOME
      MainPagerAdapter.TabItem.CONTACT -> TabId.CONTACTS
      MainPagerAdapter.TabItem.CAREER -> TabId.CAREER
      MainPagerAdapter.TabItem.MY_PAGE -> TabId.MY_PAGE
    }
    // Store the selected tab and publish it to its observers
    val selectedTab = viewModel.homeTabState.selectedTab
    // The stored value is set before emitting, so an observer that reads current sees the new tab.
    selectedTab.current.set(type)
    selectedTab.changes.accept(type)
    // The handler runs only after the state has been updated.
    when (tabItem) {
      MainPagerAdapter.TabItem.HOME -> homeTabHandler.select()
      MainPagerAdapter.TabItem.CONTACT -> contactsTabHandler.select()
      MainPagerAdapter.TabItem.CAREER -> welriNorHandler.select()
      MainPagerAdapter.TabItem.MY_PAGE -> myPageTabHandler.select()
    }
  }

}
