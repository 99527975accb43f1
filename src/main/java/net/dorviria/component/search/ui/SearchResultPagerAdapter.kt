/*
 * Supplies a two-page ViewPager2 whose pages are keyed by SearchPersonResultArea ordinals, showing
 * the initial search fragment on one page and the results fragment on the other.
 */
package net.dorviria.component.search.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import net.dorviria.component.search.ui.initial.SearchPersonInitialFragment
import net.dorviria.component.search.ui.results.SearchPersonResultsFragment
import searchperson.SearchPersonResultArea

class SearchResultPagerAdapter(
    manager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(manager, lifecycle) {

    /**
     * This count must match the positions handled in createFragment, since any other position
     * throws.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            SearchPersonResultArea.INITIAL.ordinal -> SearchPersonInitialFragment()
            SearchPersonResultArea.RESULT.ordinal -> SearchPersonResultsFragment()
            else -> throw IllegalStateException()
        }
    }
}
