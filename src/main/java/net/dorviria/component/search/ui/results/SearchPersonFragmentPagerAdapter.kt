/*
 * Supplies the search result pages, one per tab in tabStore, with each title taken from the tab's
 * string resource and each fragment chosen by tab value. At construction it subscribes to tab
 * changes and calls notifyDataSetChanged on each one, so count, titles and items are read again
 * from tabStore. That subscription lives in a DisposableGroup, and the DisposableContainer methods
 * forward to that group, so the adapter's owner can dispose it.
 */
package net.dorviria.component.search.ui.results

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.component.search.ui.results.colleagues.SearchResultForColleaguesFragment
import net.dorviria.component.search.ui.results.eight.SearchResultForEightFragment
import net.dorviria.component.search.ui.results.me.SearchResultForMeFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.search.section.SearchResultTab
import tabs.StatusTabList

public class SearchPersonFragmentPagerAdapter public constructor(
    private val context: Context,
    fragmentManager: FragmentManager,
    val tabStore: StatusTabList,
) : FragmentPagerAdapter(fragmentManager), DisposableContainer {

    private val disposables = DisposableGroup()

    init {
        // Rebuild the pages whenever the tabs change
        disposables.putDisposable(tabStore.observeChanges().subscribe { notifyDataSetChanged() })
    }

    /**
     * Keyed additions and disposals go straight to the shared group.
     */
    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    /**
     * Positions 0 until this size are the indexes getPageTitle and getItem look up in tabStore.
     */
    override fun getCount(): Int {
        return tabStore.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(tabStore[position].textResId)
    }

    /**
     * The when has no else branch, so a new tab value must get a fragment here before this
     * compiles.
     */
    override fun getItem(position: Int): Fragment {
        return when (tabStore[position]) {
            SearchResultTab.ME -> SearchResultForMeFragment()
            SearchResultTab.COLLEAGUES -> SearchResultForColleaguesFragment()
            SearchResultTab.EIGHT -> SearchResultForEightFragment()
        }
    }
}
