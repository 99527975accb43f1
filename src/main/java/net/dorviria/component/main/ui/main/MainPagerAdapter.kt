/*
 * Supplies the four main tab pages to a ViewPager and maps bottom tab menu ids to tabs. Page order
 * and count both come from TabItem.homeTabItems, so getItem, position() and the page listener all
 * agree on what a position means. Each page fragment is built lazily on first request and the same
 * instance is returned afterwards. Only the current page is resumed, as chosen by
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 */
package net.dorviria.component.main.ui.main

import android.content.Context
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import net.dorviria.R
import net.dorviria.component.main.welriNor.WelriNorFragment
import net.dorviria.component.main.ui.main.contact.ContactsFragment
import net.dorviria.component.main.ui.main.home.HomeFragment
import net.dorviria.component.myPage.ui.MyPageFragment

internal class MainPagerAdapter(fragmentManager: FragmentManager, context: Context) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  private val homeFragment by lazy { HomeFragment() }
  private val contactsFragment by lazy { ContactsFragment() }
  private val welriNorFragment by lazy { WelriNorFragment() }
  private val myPageFragment by lazy { MyPageFragment() }

  override fun getCount(): Int {
    return TabItem.homeTabItems.size
  }

  /**
   * Position indexes homeTabItems, so position 2 gives CAREER and the welriNor fragment; a
   * position outside 0..3 throws.
   */
  override fun getItem(position: Int): Fragment {
    return when (TabItem.homeTabItems[position]) {
      TabItem.HOME -> homeFragment
      TabItem.CONTACT -> contactsFragment
      TabItem.CAREER -> welriNorFragment
      TabItem.MY_PAGE -> myPageFragment
    }
  }

  enum class TabItem(@IdRes val itemId: Int) {

    HOME(R.id.bottomtab_home),
    CONTACT(R.id.bottomtab_contact),
    CAREER(R.id.bottomtab_career),
    MY_PAGE(R.id.bottomtab_my_page);

    /**
     * Gives 0 to 3 for the four listed tabs, since each one is in homeTabItems.
     */
    fun position() = homeTabItems.indexOf(this)

    companion object {

      // This order fixes the pager positions; reordering it moves pages and the tabs they map to.
      val homeTabItems = listOf(
          TabItem.HOME,
          TabItem.CONTACT,
          TabItem.CAREER,
          TabItem.MY_PAGE
      )

      // Fails with IllegalStateException for an id that matches no tab.
      fun fromItemId(itemId: Int): TabItem {
        return TabItem.values().firstOrNull { it.itemId == itemId }
            ?: throw IllegalStateException("itemId is $itemId")
      }
    }
  }
}
