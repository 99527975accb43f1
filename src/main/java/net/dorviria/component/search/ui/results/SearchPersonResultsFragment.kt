/*
 * Shows person-search results as ViewPager pages with a linked TabLayout, where each tab gets a
 * badgeable custom view whose count text comes from two injected StatusSource streams.
 * onCreateView attaches the injected pager adapter first, then links the tabs, registers a
 * DataSetObserver and subscribes to badge updates. The observer and the subscriptions belong to
 * the view: onDestroyView unregisters the observer and disposes the "view" group. Selecting a page
 * logs an action or checks authorization, depending on the SearchResultTab, and then passes the
 * tab to the activity-scoped view model.
 */
package net.dorviria.component.search.ui.results

import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import app.cardimage.AppStartupHooks
import cardimage.setVisibleOrGone

import actionlog.ActionLogger

import mycard.UserStatusFlags

import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.component.search.databinding.FragmentSearchPersonResultsBinding
import net.dorviria.component.search.ui.SearchPersonActivityViewModel

import app.search.section.SearchResultBadge
import app.search.section.SearchResultTab

import tabs.StatusSource
import tabs.StatusTabList

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

/**
 * 人物検索の結果をタブごとに表示する画面。
 */
class SearchPersonResultsFragment : DaggerFragment(), DisposableContainer by DisposableGroup() {
    @Inject
    lateinit var pagerAdapter: SearchPersonFragmentPagerAdapter

    /**
     * Feeds the badge on tab index 1, which is updated only while hasColleaguesTab holds.
     */
    @Inject
    lateinit var badgeStoreColleagues: StatusSource

    /**
     * Feeds the badge on the last tab, whatever the tab count.
     */
    @Inject
    lateinit var badgeStoreEight: StatusSource

    @Inject
    lateinit var userStatusStore: UserStatusFlags

    @Inject
    lateinit var tabStore: StatusTabList

    @Inject
    lateinit var airshipUtil: AppStartupHooks

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var searchPersonActivityViewModelFactory: SearchPersonActivityViewModel.Factory

    /**
     * Kept so that onDestroyView can unregister the same observer instance; it is null while no
     * view exists.
     */
    private var tabObserver: DataSetObserver? = null

    /**
     * Scoped to the host activity and built by the injected factory, so the selected tab is
     * recorded outside this fragment.
     */
    private val searchPersonActivityViewModel by activityViewModels<SearchPersonActivityViewModel> {
        searchPersonActivityViewModelFactory
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: android.os.Bundle?
    ): View {
        val binding = FragmentSearchPersonResultsBinding.inflate(inflater, container, false)
        // The adapter must be attached before setupTabLayout, because setupWithViewPager builds
        // its tabs from the pager's adapter and setupTabCustomView then indexes those tabs.
        setupViewPager(binding.pager)
        setupTabLayout(binding.tab, binding.pager)
        return binding.root
    }

    override fun onDestroyView() {
        // The observer captures this view's TabLayout and pager, while the adapter is held by the
        // fragment, so the observer is removed together with the view.
        tabObserver?.let { pagerAdapter.unregisterDataSetObserver(it) }
        tabObserver = null
        // Ends the badge subscriptions tagged "view", so a recreated view starts with only its own
        // subscriptions.
        dispose("view")
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * 同僚タブがあるかどうか（タブが3つ以上あるときは同僚タブあり）
     */
    private fun hasColleaguesTab(adapter: SearchPersonFragmentPagerAdapter): Boolean =
            adapter.tabStore.size > 2

    /**
     * 各タブにバッジ付きのカスタムビューを設定
     */
    private fun setupTabCustomView(tabLayout: TabLayout) {
        (0 until pagerAdapter.tabStore.size).forEach {
            val tab = tabLayout.getTabAt(it)!!
            // Only inflates when the tab has no custom view yet.
            if (tab.customView == null) {
                tab.setCustomView(net.dorviria.R.layout.tab_badgeable)
            }
        }

        // Tab 1 counts as the colleagues tab only when there are more than two tabs. For example,
        // with two tabs index 1 is the last tab and takes its badge from badgeStoreEight below.
        if (hasColleaguesTab(pagerAdapter)) {
            val countBadgeView: TextView? =
                tabLayout.getTabAt(1)
                    ?.customView
                    ?.findViewById(net.dorviria.R.id.count_badge)
            if (countBadgeView != null) {
                updateBadgeText(countBadgeView, badgeStoreColleagues.value)
            }
        }

        // The last tab always takes badgeStoreEight; its index is size - 1, for example 2 when
        // there are three tabs.
        val countBadgeView: TextView? =
            tabLayout.getTabAt(pagerAdapter.tabStore.size - 1)
                ?.customView
                ?.findViewById(net.dorviria.R.id.count_badge)
        if (countBadgeView != null) {
            updateBadgeText(countBadgeView, badgeStoreEight.value)
        }
    }

    /**
     * アンカータブ レイアウト初期化
     */
    private fun setupTabLayout(tabLayout: TabLayout, pager: ViewPager) {
        // With autoRefresh false, TabLayout does not rebuild its tabs on adapter changes, so the
        // observer below rebuilds them and reapplies the custom views.
        tabLayout.setupWithViewPager(pager, false)

        // アンカータブ内容
        setupTabCustomView(tabLayout)

        // アダプタの内容が変わったらタブ内容を再設定
        tabObserver = object : DataSetObserver() {
            override fun onChanged() {
                super.onChanged()
                // Rebuilding the tabs replaces them, so setupTabCustomView runs again to inflate
                // the custom views and reapply the current badge values.
                tabLayout.setupWithViewPager(pager, false)
                setupTabCustomView(tabLayout)
            }
        }.also { pagerAdapter.registerDataSetObserver(it) }

        // 同僚タブのバッジを更新
        badgeStoreColleagues
                .observe()
                .subscribe {
                    // Checked on each emission because the adapter's tab count can change after
                    // subscribing.
                    if (hasColleaguesTab(pagerAdapter)) {
                        val countBadgeView: TextView? =
                            tabLayout.getTabAt(1)
                                ?.customView
                                ?.findViewById(net.dorviria.R.id.count_badge)
                        if (countBadgeView != null) {
                            updateBadgeText(countBadgeView, it)
                        }
                    }
                }
                .autoDispose("view")

        // 最終タブのバッジを更新
        badgeStoreEight
                .observe()
                .subscribe {
                    // The last-tab index is recomputed on each emission for the same reason, and a
                    // missing tab or badge view just skips the update.
                    val countBadgeView: TextView? =
                        tabLayout.getTabAt(pagerAdapter.tabStore.size - 1)
                            ?.customView
                            ?.findViewById(net.dorviria.R.id.count_badge)
                    if (countBadgeView != null) {
                        updateBadgeText(countBadgeView, it)
                    }
                }
                .autoDispose("view")
    }

    /**
     * ViewPager初期化
     */
    private fun setupViewPager(pager: ViewPager) {
        // Keeps every page except the current one alive offscreen; for example, three tabs give a
        // limit of 2, so switching tabs does not recreate the result pages.
        pager.offscreenPageLimit = pagerAdapter.tabStore.size - 1
        pager.adapter = pagerAdapter

        // タブに応じた処理　（検索ログ、権限情報処理）
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // tabStore supplies the tab type by position; it is the same list whose size sets
                // the tab count.
                val tabItem = tabStore[position]
                when (tabItem) {
                    SearchResultTab.ME -> { }

                    // 同僚
                    SearchResultTab.COLLEAGUES -> {
                        // アクションログ送信
                        actionLogger.logIndex(501100110)
                    }

                    // Eight
                    SearchResultTab.EIGHT -> {
                        // Only the EIGHT tab checks the first card entry status. An unauthorized
                        // user sees the dialog, but the token is saved either way.
                        if (!userStatusStore.value.firstMyCardEntryStatus.isAuthorized) {
                            // ステータスが未認可（非権限）のときは認可ダイアログ表示
                            AlertDialogHelper.showUnauthorized(childFragmentManager, null, "")
                        }

                        airshipUtil.saveToken("search_eight_users")
                    }
                }
                // Runs for every tab, including ME, so the activity view model always receives the
                // newly selected tab.
                searchPersonActivityViewModel.setSearchState(tabItem)
            }
        })
    }

    /**
     * バッジのテキストを設定
     */
    private fun updateBadgeText(view: TextView, value: SearchResultBadge) {
        // An empty count hides the badge with GONE instead of leaving an empty TextView taking
        // space in the tab.
        view.setVisibleOrGone(value.value.isNotEmpty()) // カウントが空の場合、非表示
        view.text = value.value
    }
}
