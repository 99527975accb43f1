/*
 * Applies a tab selection to the main screen by moving the pager to the given index and syncing
 * the bottom navigation's selected item.
 */
package net.dorviria.component.main.ui.main.root

import kotlin.Pair
import navigation.MainTabKind
import net.dorviria.R
import net.dorviria.component.main.databinding.ActivityMainBinding

/** インデックスと MainTabKind から ViewPager・BottomNavigationView の状態を適用する */
suspend fun applyBottomTab(binding: ActivityMainBinding, value: Pair<Int, MainTabKind>) {
    val (index, tab) = value
    // Passing false switches pages without a scroll animation.
    binding.viewPager.setCurrentItem(index, false)
    // This when is used as a value with no else, so adding a MainTabKind requires a matching menu
    // id here.
    val tabId = when (tab) {
        MainTabKind.CARD_EXCHANGE -> R.id.bottomtab_card_exchange
        MainTabKind.NEWS          -> R.id.bottomtab_feed
        MainTabKind.CONTACTS      -> R.id.bottomtab_contact
        MainTabKind.MY_PAGE       -> R.id.bottomtab_my_page
    }
    // The selected item is only assigned when it differs from the current one.
    if (binding.bottomNavigation.selectedItemId != tabId) {
        binding.bottomNavigation.selectedItemId = tabId
    }
}
