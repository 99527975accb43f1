/*
 * Shows the people who carry one skill tag as swipeable tabs, one page per item in the injected
 * tab state. The tag arrives in the launching intent built by createIntent. Tab items flow from
 * taggedPersonTabItemsStore.observe() into the tab adapter's differ. The tab mediator and the page
 * callback look items up by position in taggedPersonTabItemsStore.items, so that list must line up
 * index for index with the pages. Each onResume asks the fetcher to load people for the tag id,
 * and a tapped row opens that person's screen.
 */
package net.dorviria.component.label.ui.search

import app.actionlog.ActionLogSink
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import extensions.configureActionBarWithTitle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.support.DaggerAppCompatActivity
import display.DisplayCount
import display.DisplayText
import net.dorviria.domain.displayEntity.MultilingualString
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.skill.SkillTag
import enums.UserRelation
import preconditions.requireNonNullValue
import app.skilltag.SkillTaggedPeopleFetcher
import app.tagging.PersonType
import app.tagging.TaggedPersonTabState
import app.ui.aldanor.UserListItemBinder2

/**
 * List rows report taps back through UserTapListener. DisposableContainer is delegated to a
 * DisposableGroup, so autoDispose() registers subscriptions that dispose() releases in onDestroy.
 */
class SkillTaggedPersonListActivity :
    DaggerAppCompatActivity(),
    UserListItemBinder2.UserTapListener,
    DisposableContainer by DisposableGroup()
{

    @Inject
    lateinit var actionLogger: ActionLogSink

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var loadSkillTaggedPeopleUseCase: SkillTaggedPeopleFetcher

    @Inject
    lateinit var taggedPersonTabItemsStore: TaggedPersonTabState

    internal val adapter: SkillTaggedPersonListTabAdapter by lazy { SkillTaggedPersonListTabAdapter(this) }

    /**
     * Read from the intent on first use and passed to requireNonNullValue. The activity therefore
     * expects an intent that carries EXTRA_KEY_SKILL_TAG, as createIntent builds it.
     */
    private val skillTag: SkillTag by lazy {
        val skillTag = intent.getParcelableExtra<SkillTag>(EXTRA_KEY_SKILL_TAG)
        requireNonNullValue(skillTag)
        skillTag
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_skill_tagged_person_list)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        // The title starts empty and is replaced with the skill tag's name further down in
        // onCreate.
        supportActionBar.configureActionBarWithTitle(true, "")

        val tabs = findViewById<TabLayout>(R.id.tab)
        val pager = findViewById<ViewPager2>(R.id.pager)
        pager.adapter = adapter
        // Each emitted tab list is handed to the pager adapter's differ, which adds, removes or
        // moves pages to match. The subscription lives until onDestroy.
        taggedPersonTabItemsStore.observe()
            .subscribe { adapter.differ.submitList(it) }
            .autoDispose()

        // The badge layout has to be set as the custom view first, because bindBadgeCount looks
        // for count_badge inside customView.
        TabLayoutMediator(tabs, pager) { tab, position ->
            val item = taggedPersonTabItemsStore.items[position]
            tab.setCustomView(R.layout.tab_blue_badge)
            tab.bindBadgeCount(item.count)
            tab.text = item.kind.titleString(this)
        }.attach()

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Logs a different index for each tab kind on every page selection, including the
                // first selection when the pager shows its initial page.
                when (taggedPersonTabItemsStore.items[position].kind) {
                    PersonType.LINKED_PERSON -> actionLogger.logIndex(999018011)
                    PersonType.COLLABORATABLE_PERSON -> actionLogger.logIndex(999018012)
                }
            }
        })

        // The tag name's Japanese and English parts are wrapped as a multilingual display text and
        // rendered with this activity as the context.
        supportActionBar?.apply {
            val name = this@SkillTaggedPersonListActivity.skillTag.name
            title = DisplayText.MultilingualRaw(MultilingualString(name.japanese, name.english))
                .render(this@SkillTaggedPersonListActivity)
        }

        // Runs only on first creation, so a restored activity keeps the page the user was on. Page
        // 1 is the collaboratable tab only if it is second in the tab items list.
        if (savedInstanceState == null) {
            val selectCollaboration = intent.getBooleanExtra(EXTRA_KEY_SELECT_COLLABORATION, false)
            if (selectCollaboration) {
                pager.currentItem = 1
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a person screen, so the list is requested
        // again for the same tag id.
        loadSkillTaggedPeopleUseCase.subscribe(skillTag.id)
    }

    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        startActivity(activityIntentResolver.paymentFeature.newPersonIntent(personId, personKind))
    }

    /**
     * The badge shows only for a count above zero: a count of 0 hides it, and a count of 3 shows
     * it with the formatted text. Both steps do nothing if the tab has no count_badge view.
     */
    private fun TabLayout.Tab.bindBadgeCount(displayCount: DisplayCount) {
        val countBadgeView = customView?.findViewById<TextView>(R.id.count_badge)
        countBadgeView?.isVisible = displayCount.value.toInt() > 0
        countBadgeView?.text = displayCount.format()
    }

    fun PersonType.titleString(context: Context): String =
        when (this) {
            PersonType.LINKED_PERSON -> context.getString(R.string.skill_tag_search_segment_title_my_network)
            PersonType.COLLABORATABLE_PERSON -> context.getString(R.string.skill_tag_search_segment_title_collaboratable)
        }

    companion object {
        private const val EXTRA_KEY_SKILL_TAG = "EXTRA_KEY_SKILL_TAG"
        private const val EXTRA_KEY_SELECT_COLLABORATION = "EXTRA_KEY_SELECT_COLLABORATION"

        /**
         * The only builder shown for the two extras that onCreate reads; selectCollaboration makes
         * the first launch open on page 1.
         */
        fun createIntent(context: Context, skillTag: SkillTag, selectCollaboration: Boolean): Intent {
            return Intent(context, SkillTaggedPersonListActivity::class.java)
                .putExtra(EXTRA_KEY_SKILL_TAG, skillTag)
                .putExtra(EXTRA_KEY_SELECT_COLLABORATION, selectCollaboration)
        }
    }
}
