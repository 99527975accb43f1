/*
 * Supplies the person-search pager with one page per tab held in SearchPersonTabStore, taking the
 * fragment from the tab's ordinal and the title from its textResId. The store is read on every
 * call, and each store update calls notifyDataSetChanged so the pager re-reads count and titles.
 */
package net.dorviria.component.search.ui.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.core.domain.search.store.SearchPersonTabStore
import app.core.rx.util.dispose.AutoDisposable
import app.core.rx.util.dispose.AutoDisposeDelegate
import kotlin.NoWhenBranchMatchedException
import net.dorviria.component.search.ui.fragment.SearchResultForColleaguesFragment
import net.dorviria.component.search.ui.fragment.SearchResultForEightFragment
import net.dorviria.component.search.ui.fragment.SearchResultForMeFragment

/**
 * 人物の各タブ表示用のAdapter
 */
class SearchPersonFragmentPagerAdapter(
        private val context: Context,
        fragmentManager: FragmentManager,
        private val tabStore: SearchPersonTabStore) : FragmentPagerAdapter(fragmentManager), AutoDisposable by AutoDisposeDelegate() {

    init {
        // The subscription is passed to autoDispose, so its lifetime follows this adapter's
        // AutoDisposable delegate rather than a field held here.
        tabStore.updates().subscribe { this.notifyDataSetChanged() }.autoDispose()
    }

    override fun getCount() = tabStore.size

    /**
     * Ordinals 0, 1 and 2 pick the me, colleagues and Eight result fragments, and any other
     * ordinal throws NoWhenBranchMatchedException, so a new tab kind needs a branch here.
     */
    override fun getItem(position: Int): Fragment = when (tabStore[position].ordinal) {
        0 -> SearchResultForMeFragment()
        1 -> SearchResultForColleaguesFragment()
        2 -> SearchResultForEightFragment()
        else -> throw NoWhenBranchMatchedException()
    }

    override fun getPageTitle(position: Int): CharSequence =
            context.getString(tabStore[position].textResId)
}
