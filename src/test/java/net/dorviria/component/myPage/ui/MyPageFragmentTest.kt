/*
 * Checks the my-page tab of the main screen against the backend: the profile header and toolbar,
 * the user's own posts, the premium entry for free and premium users, and the way to the settings
 * hub. Each test first signs in through the backend, which is shared state, then opens the main
 * screen on the my-page tab through openMyPage. openSettingsHub is internal so other test classes
 * can reach the hub the same way; it follows the path a user would take, from the toolbar menu
 * through my page's settings list to the settings hub.
 */
package net.dorviria.component.myPage.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.main.intents.MainIntentFactory
import backend.PostsState
import backend.postsState
import net.dorviria.R
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.domain.main.MainTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import net.dorviria.component.myPage.ui.settings.MyPageSettingsActivity
import net.dorviria.component.myPage.ui.settings.MyPageSettingsAdapter
import net.dorviria.component.myPage.ui.settings.SettingsActivity
import testing.signInAndSync
import testing.TARO_MAIL
import testing.signInAndStart
import testing.waitUntil
import transition.kinds.PromotionTransition
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class MyPageFragmentTest : WithBackend() {
    /**
     * Builds MainActivity from the login intent for the MyPage tab and waits for a resumed
     * MyPageFragment. The wait ensures the later first call finds a fragment and does not throw.
     * The caller must already be signed in.
     */
    private fun openMyPage(): Pair<MainActivity, MyPageFragment> {
        val intent = MainIntentFactory(RuntimeEnvironment.getApplication()).newLoginIntent(MainTab.MyPage, false, null)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitUntil("my page is shown") { main.supportFragmentManager.fragments.any { it is MyPageFragment && it.isResumed } }
        return main to main.supportFragmentManager.fragments.first { it is MyPageFragment } as MyPageFragment
    }

    /** The my-page tab shows my name and lays out my profile rows (header first), offers the premium entry to a non-premium user, and loads the premium promotions. */
    @Test
    fun myPageShowsMyProfileAndPremiumEntry() {
        // Set before sign-in, so the sync run by signInAndStart stores a non-premium status and
        // the premium menu entry is kept.
        backend.setPremium(TARO_MAIL, false)
        val component = signInAndStart()
        val (main, page) = openMyPage()
        val toolbar = page.requireView().findViewById<Toolbar>(R.id.tool_bar)
        waitUntil("my name in the toolbar") { toolbar.title == "Taro Yamada" }
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)
        waitUntil("the profile rows are laid out") { list.childCount > 0 }
        // The adapter reports view types as ViewType ordinals, so position 0 must be the profile
        // header.
        assertEquals(MyPageAdapter.ViewType.PROFILE_HEADER.ordinal, list.adapter!!.getItemViewType(0))
        // Fails if the list is laid out under the toolbar rather than below it.
        assertTrue("the rows start below the toolbar", list.top >= toolbar.bottom)
        assertNotNull(toolbar.menu.findItem(R.id.premium))
        // The tooltip is a fragment of the activity, so it is looked up in the activity's fragment
        // manager by its tag, not in the page's child manager.
        waitUntil("the premium tooltip") { main.supportFragmentManager.findFragmentByTag("TAG_PREMUIM_POPUP") != null }
        val banner = component.promotionRepositoryFactory().promotionRepository(PromotionTransition.EightTransition.EightTransitionKind.MY_PAGE_BANNER)
        // Promotions load asynchronously after the page opens, so the test waits until the
        // repository holds a value before reading it.
        waitUntil("the my-page banner promotion is stored") { banner.value.orNull() != null }
        assertEquals("https://example.com/premium/my_page_banner", banner.value.orNull()!!.transitionUrl)
    }

    /** My page lists my own posts, from my timeline that it loads when it opens. */
    @Test
    fun myPageListsMyPosts() {
        signInAndStart()
        // Backend state is changed under the backend's lock, as every other read and write of
        // backend state in these tests is.
        synchronized(backend) {
            val seeded = backend.postsState.posts.values.first()
            // The new post reuses the first seeded post's detail as a deep copy, so the two posts
            // do not share one object. It is added before my page opens, so the timeline load on
            // open returns it.
            backend.postsState.posts[9003L] = PostsState.Post(9003L, 2001, 1001L, "Visiting the expo next week.", "2024-04-03T10:00:00+09:00", 0, seeded.detail.deepCopy())
        }
        val (_, page) = openMyPage()
        val list = page.requireView().findViewById<RecyclerView>(R.id.list)
        // Post rows use view types at or above the number of ViewType entries. With N entries,
        // types 0 to N-1 are profile rows, so any type of N or more means a post is listed.
        waitUntil("my post is listed") { (0 until list.adapter!!.itemCount).any { list.adapter!!.getItemViewType(it) >= MyPageAdapter.ViewType.entries.size } }
    }

    /** For a premium user (the sync after sign-in stores the status) the my-page tab drops the premium entry and shows no premium tooltip. */
    @Test
    fun premiumUserHasNoPremiumEntry() {
        backend.setPremium(TARO_MAIL, true)
        signInAndSync()
        val (main, page) = openMyPage()
        val toolbar = page.requireView().findViewById<Toolbar>(R.id.tool_bar)
        // The entry may show before the stored premium status is applied, so the test waits for it
        // to be removed instead of asserting once.
        waitUntil("the premium entry is removed") { toolbar.menu.findItem(R.id.premium) == null }
        assertNull(main.supportFragmentManager.findFragmentByTag("TAG_PREMUIM_POPUP"))
    }

    /** The toolbar's settings entry opens my page's settings list, whose settings row opens the settings hub. */
    @Test
    fun settingsEntryOpensTheSettingsHub() {
        signInAndStart()
        val (main, page) = openMyPage()
        openSettingsHub(main, page)
    }
}

/** On [main]'s shown my [page]: the toolbar's settings entry, then the settings row of the list it opens; returns the hub's Intent. */
internal fun openSettingsHub(main: MainActivity, page: Fragment): Intent {
    // Runs the menu item's handler as a tap on the settings entry would.
    page.requireView().findViewById<Toolbar>(R.id.tool_bar).menu.performIdentifierAction(R.id.action_setting, 0)
    // Takes the intent that the tap recorded; it must name MyPageSettingsActivity.
    val next = shadowOf(main).nextStartedActivity
    assertEquals(MyPageSettingsActivity::class.java.name, next.component?.className)
    val settings = Robolectric.buildActivity(MyPageSettingsActivity::class.java, next).setup().get()
    val adapter = settings.findViewById<RecyclerView>(R.id.setting_list).adapter!!
    // A detached parent for building view holders by hand, so rows can be bound without scrolling
    // the list.
    val parent = android.widget.FrameLayout(settings)
    // Binds every TITLE row and keeps the first one whose shown texts include the settings title;
    // first throws if no row matches.
    val row = (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == MyPageSettingsAdapter.ViewType.TITLE.value }.map { adapter.createViewHolder(parent, adapter.getItemViewType(it)).also { vh -> adapter.bindViewHolder(vh, it) } }
        .first { settings.getString(R.string.settings_title) in testing.shownTexts(it.itemView) }
    row.itemView.findViewById<android.view.View>(R.id.setting_item).performClick()
    // Reads the intent started by the row click, checks that it targets SettingsActivity, and
    // returns it.
    return shadowOf(settings).nextStartedActivity.also { assertEquals(SettingsActivity::class.java.name, it.component?.className) }
}
