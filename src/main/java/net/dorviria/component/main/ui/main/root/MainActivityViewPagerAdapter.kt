/*
 * Supplies a ViewPager2 with one fragment per entry of tabs, creating a new fragment for the tab
 * at each requested position. FragmentStateAdapter saves and restores those fragments through the
 * given fragment manager and lifecycle.
 */
package net.dorviria.component.main.ui.main.root

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import net.dorviria.component.cytatia.CaldaTiaFragment
import net.dorviria.component.main.ui.main.contact.ContactsFragment
import net.dorviria.component.main.ui.main.home.HomeFragment
import net.dorviria.component.myPage.ui.MyPageFragment
import net.dorviria.domain.main.MainTab

class MainActivityViewPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(
    fragmentManager,
    lifecycle
) {
    /**
     * Must be assigned before the pager asks for its item count, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabs: List<MainTab>

    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        return when (val tab = tabs[position]) {
            MainTab.MyPage -> MyPageFragment()
            is MainTab.Feed -> {
                HomeFragment().apply {
                    arguments = Bundle().apply {
                        // Only the feed tab gets arguments: its pick-up post id is handed to the
                        // home fragment under this key.
                        putParcelable("ARG_PICK_UP_POST_ID", tab.pickUpPostId)
                    }
                }
            }
            is MainTab.Contacts -> ContactsFragment()
            is MainTab.CytaTia -> CaldaTiaFragment()
        }
    }
}
