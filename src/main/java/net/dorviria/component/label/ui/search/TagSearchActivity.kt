/*
 * Tag selection screen with a toolbar and a ViewPager2 of tag lists, one tab per TagKind. onCreate
 * sets the injected pager adapter, labels the tabs through TabLayoutMediator, opens on the kind
 * saved in ApplicationFlagStore, and then registers a callback that passes each newly selected
 * kind to updateSelectedSearchTagUseCase.
 */
package net.dorviria.component.label.ui.search

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.cardimage.AppUiUtils
import app.util4.Preconditions
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.R
import tag.ApplicationFlagStore
import tag.TagKind
import tags.ui.TagFlagRepositoryImpl

/**
 * タグ(スキル/My Tag)選択画面
 */
class TagSearchActivity : DaggerAppCompatActivity() {

    /**
     * Receives the TagKind of every page the user selects.
     */
    @Inject
    lateinit var updateSelectedSearchTagUseCase: TagFlagRepositoryImpl

    /**
     * Its applicationFlagRepository holds the name of the kind shown first.
     */
    @Inject
    lateinit var selectedSearchTagKindStore: ApplicationFlagStore

    /*
    ビューページャアダプタ
     */
    @Inject
    lateinit var tagListFragmentPagerAdapter: TagListFragmentPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // DaggerAppCompatActivity performs injection in onCreate, so this call must come before
        // any lateinit field is read.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tag_search)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.search_tags_title)

        val tabs = findViewById<TabLayout>(R.id.tab)
        val pager = findViewById<ViewPager2>(R.id.pager)

        // Inside run, this is the pager. The saved string goes through TagKind.valueOf, which
        // throws IllegalArgumentException if it names no entry, and that entry's ordinal becomes
        // the starting page.
        pager.run {
            // アダプタを設定
            adapter = tagListFragmentPagerAdapter

            // タブをセット
            TabLayoutMediator(tabs, this) { tab, position ->
                tab.setCustomView(R.layout.tab_blue_badge)
                // Labels follow TagKind.entries order, the same order the pager adapter uses, so
                // tab i and page i show the same kind.
                tab.setText(
                    when (TagKind.entries[position]) {
                        TagKind.SKILL -> getString(R.string.skill_tag)
                        TagKind.MY_TAG -> getString(R.string.skill_tab_my_tags)
                    },
                )
            }.attach()

            // 初期表示は保存済みのタグ種別のタブ
            setCurrentItem(
                TagKind.valueOf(selectedSearchTagKindStore.applicationFlagRepository.selectedSearchTagKind).ordinal,
                false,
            )

            // 無名Callbackを定義（その時選択された「スキル」or「My Tag」フラグをstore）
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // position indexes TagKind.entries, as in the adapter, so the kind passed on
                    // is the one whose fragment is now shown.
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        updateSelectedSearchTagUseCase.subscribe(TagKind.entries[position])
                    }
                },
            )
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up button closes this screen and reports the item as handled.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The badge is visible only when count is above zero, e.g. 0 hides it and 3 shows "3".
     */
    private fun bindBadgeCount(tab: TabLayout.Tab, count: Int) {
        val view = tab.customView?.findViewById<TextView>(R.id.count_badge)
        view?.visibility = if (count > 0) View.VISIBLE else View.GONE
        view?.text = count.toString()
    }

    /**
     * The tab index equals the kind's ordinal; a missing tab goes to Preconditions with a message
     * that names the kind.
     */
    private fun getTabAt(tabs: TabLayout, tabKind: TagKind): TabLayout.Tab? {
        val tab = tabs.getTabAt(tabKind.ordinal)
        Preconditions.requireNonNullValueWithMessage(tab) { "tabKind is $tabKind" }
        return tab
    }

    companion object
}
