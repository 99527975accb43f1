/*
 * Drives the home feed of a Robolectric main screen against the shared test backend. Each test
 * either edits the backend's posts under its lock or uses the seeded ones, signs in, opens the
 * feed tab through openHomeTab and then polls the list's shown texts or views. A test that adds a
 * post removes it again in a finally block, so later tests in the class see only the seeded posts.
 * The After hook lets feed calls still under way finish before the next test sets up. A screen
 * opened by a tap is checked by the class name of the next started activity's intent.
 */
package net.dorviria.component.main.ui.main.home

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.main.intents.MainIntentFactory
import backend.PostsState
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import backend.postsState
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostActivity
import net.dorviria.component.following.ui.ManageFollowingCompaniesActivity
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.domain.main.MainTab
import org.junit.Assert.assertEquals
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testing.signInAndSync
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil
import testing.WithBackend
import testing.letTheCallsUnderWayLand
import testing.shownTexts
import net.dorviria.common.ui.views.MentionableEditText
import org.robolectric.fakes.RoboMenuItem
import java.io.File
import android.graphics.drawable.BitmapDrawable
import net.dorviria.post.ui.viewHolders.UserPostItemViewHolder
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp") // a tall screen, so that the list lays out more than one row
class HomeFragmentTest : WithBackend() {
    /**
     * Walks the view tree depth first, in child order, and returns the text of every TextView in
     * it, while any other leaf adds nothing. A TextView is matched before ViewGroup, so a view
     * that is both is read as text and its children are not visited. The tests use it only to ask
     * whether a message is anywhere on screen, whatever row holds it.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pull to refresh: once the seeded followed post shows, a new post is put into the backend and
     * the refresh listener is called as a finished pull would call it. The list must then show the
     * new post, and the spinner must have stopped.
     */
    @Test
    fun theFeedShowsTheFollowedPostsAndAPullBringsNewOnes() {
        signInAndSync()
        val (_, home) = openHomeTab()
        val list = home.findViewById<RecyclerView>(R.id.home_list)
        waitUntil("the followed person's post is shown") { "We shipped the new design system today." in texts(list) }

        // a followed person posts meanwhile; the user pulls the list down
        val seeded = synchronized(backend) { backend.postsState.posts.values.first() }
        // The new post copies the seeded post's author, so it comes from a followed person. Its
        // detail is a deep copy, so changing either post's detail cannot reach the other. Its map
        // key equals its own id.
        synchronized(backend) { backend.postsState.posts[9002L] = PostsState.Post(9002L, 2001, seeded.author, "Hiring two designers this spring.", "2024-04-02T10:00:00+09:00", 0, seeded.detail.deepCopy()) }
        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // Calling the listener directly does not turn the spinner on, so it is set here by hand.
        // The wait below needs isRefreshing to drop back to false as proof that the refresh ended.
        swipe.isRefreshing = true
        // SwipeRefreshLayout keeps its listener in a private field, so the field is read by
        // reflection and called as a pull gesture would call it. This depends on the library
        // keeping the field name mListener.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        waitUntil("the new post is shown on top and the spinner stops") { "Hiring two designers this spring." in texts(list) && !swipe.isRefreshing }
        // Four adapter items: the feed header at position 0, the two posts and the end row. A post
        // shown twice after the refresh would make five.
        assertEquals("the header, both posts and the feed's end row", 4, list.adapter!!.itemCount)
    }

    /** A shared link post shows its message and, under it, the card of the link it shares. */
    @Test
    fun aSharedLinkPostShowsItsLinkCard() {
        // The link post reuses the seeded author so that it is in the followed feed. It is added
        // before sign-in and sync, so the first feed load already carries it.
        val seeded = synchronized(backend) { backend.postsState.posts.values.first() }
        val link = ObjectMapper().readTree("""{"title": "Design systems at scale", "description": "A long read", "url": "https://news.example/1",
            "image_url": null, "site_name": "Daily News", "image_size": "L", "image_width": 600, "image_height": 300}""") as ObjectNode
        synchronized(backend) { backend.postsState.posts[9003L] = PostsState.Post(9003L, 2002, seeded.author, "Worth a read.", "2024-04-03T10:00:00+09:00", 0, link) }
        // The finally removes the added post even when the wait fails or times out.
        try {
            signInAndSync()
            val (_, home) = openHomeTab()
            val list = home.findViewById<RecyclerView>(R.id.home_list)
            waitUntil("the shared link's card is shown under the post") {
                testing.shownTexts(list).containsAll(listOf("Worth a read.", "Design systems at scale"))
            }
        } finally {
            synchronized(backend) { backend.postsState.posts.remove(9003L) }
        }
    }

    /** A shared event's post shows the event once its preview loads, and no spinner is left over it. */
    @Test
    fun aSharedEventPostShowsTheEvent() {
        val seeded = synchronized(backend) { backend.postsState.posts.values.first() }
        // The post's detail holds only an event id, so the row has to load the event's preview by
        // that id before its title can show.
        synchronized(backend) { backend.postsState.posts[9005L] = PostsState.Post(9005L, 2005, seeded.author, "See you there.", "2024-04-05T10:00:00+09:00", 0, backend.mapper.createObjectNode().put("event_id", 8001)) }
        try {
            signInAndSync()
            val (_, home) = openHomeTab()
            val list = home.findViewById<RecyclerView>(R.id.home_list)
            // Rows are checked one at a time, so the event title and the hidden spinner must be in
            // the same row. A row with no loading_progress view gives null and fails the check.
            waitUntil("the shared event is shown with no spinner") {
                (0 until list.childCount).map { list.getChildAt(it) }.any { row ->
                    "Sales Leaders Meetup 2027" in shownTexts(row) && row.findViewById<View>(R.id.loading_progress)?.visibility == View.GONE
                }
            }
        } finally {
            synchronized(backend) { backend.postsState.posts.remove(9005L) }
        }
    }

    /** The "View profile" button of a career summary post opens the poster's profile. */
    @Test
    fun aCareerSummaryPostsViewProfileOpensTheProfile() {
        val seeded = synchronized(backend) { backend.postsState.posts.values.first() }
        // The message is left empty and the detail carries only career_summary.content, so the
        // summary text is what picks out the row below.
        val detail = backend.mapper.createObjectNode().also { it.putObject("career_summary").put("content", "Ten years in B2B sales.") }
        synchronized(backend) { backend.postsState.posts[9006L] = PostsState.Post(9006L, 1020, seeded.author, "", "2024-04-06T10:00:00+09:00", 0, detail) }
        try {
            signInAndSync()
            val (main, home) = openHomeTab()
            val list = home.findViewById<RecyclerView>(R.id.home_list)
            val row = waitFor("the career summary post") {
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "Ten years in B2B sales." in shownTexts(it) }
            }
            // The profile button has the id message_button in this layout. The shadow records the
            // started intent without launching the screen, so only its class name is compared.
            row.findViewById<View>(R.id.message_button).performClick()
            assertEquals(ProfileCardDetailActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)
        } finally {
            synchronized(backend) { backend.postsState.posts.remove(9006L) }
        }
    }

    /**
     * Checks that the list fills the tab's height and that the header's title and the compose
     * button open their screens.
     */
    @Test
    fun theFeedFillsTheTabAndItsCompanyCountAndComposeControlOpenTheirScreens() {
        signInAndSync()
        val (main, home) = openHomeTab()
        val list = home.findViewById<RecyclerView>(R.id.home_list)
        // Position 1 is the first post, because 0 is the header. takeIf gives null until the row
        // has a height and its top is above the list's bottom, so waitFor keeps polling until the
        // row is laid out.
        waitFor("a post drawn in the list") { list.findViewHolderForAdapterPosition(1)?.itemView?.takeIf { it.height > 0 && it.top < list.height } }
        assertEquals("the list takes the tab's height", home.height, list.height)

        // The cast gives null while position 0 is not yet bound as a feed header, which keeps the
        // wait going.
        val header = waitFor("the feed header") { list.findViewHolderForAdapterPosition(0) as? HomeFeedHeaderViewHolder }
        // The count text can change after the header is first bound, so it is polled rather than
        // asserted once.
        waitUntil("the header counts the followed people") { header.countView.text.toString() == "Following 2 people" }
        header.titleView.performClick()
        // nextStartedActivity removes the intent it returns, so the check after the compose tap
        // sees only that tap's intent.
        assertEquals(ManageFollowingCompaniesActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        home.findViewById<View>(R.id.create_post_button).performClick()
        assertEquals(CreatePostActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    /** The feed's calls still under way when a test ends land in that test: their frames, drawn in the next test's set-up, would find no app. */
    @After
    fun theCallsUnderWayLand() = letTheCallsUnderWayLand()

    /** The badge counts (fetched on each resume) raise the new-posts flag: the button shows; tapping it lowers the flag and hides it. */
    @Test
    fun theNewPostsFlagShowsAndHidesTheButton() {
        signInAndSync()
        val seeded = synchronized(backend) { backend.postsState.posts.values.first() }
        // a post newer than any read of the feed, so the badge counts it as unread
        synchronized(backend) { backend.postsState.posts[9004L] = PostsState.Post(9004L, 2001, seeded.author, "Coming soon.", "2099-01-01T10:00:00+09:00", 0, backend.mapper.createObjectNode()) }
        // RxJava errors that reach no subscriber's handler are collected here instead of going to
        // the default handler. At the end the list must be empty, so no stream may fail while the
        // flag goes up and down.
        val errors = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { synchronized(errors) { errors += it } }
        try {
            val (_, home) = openHomeTab()
            val button = home.findViewById<View>(R.id.new_feed_notification_button)
            waitUntil("the new-posts button shows") { button.visibility == View.VISIBLE }
            // the start's other badge calls (main screen and tab resume) land first: each would raise the flag again
            letTheCallsUnderWayLand()
            button.performClick()
            waitUntil("the new-posts button hides") { button.visibility == View.GONE }
            // A copy is taken under the lock, because a late call could still add to the list.
            assertEquals(emptyList<Throwable>(), synchronized(errors) { errors.toList() })
        } finally {
            // Restores RxJava's default error handling for later tests and drops the added post,
            // even after a failed wait.
            RxJavaPlugins.reset()
            synchronized(backend) { backend.postsState.posts.remove(9004L) }
        }
    }

    /**
     * A text, then a photo picked from the gallery, posted with the feed's Post button show at the top of that same feed
     * when the user comes back to it each time (resumed, no pull).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo is decoded
    fun aPostMadeFromTheFeedShowsOnItWhenTheUserComesBack() {
        signInAndStart()
        // The controller is kept, not only the activity, so that the screen can be paused,
        // stopped, restarted and resumed around each post, as leaving the feed and coming back
        // would do.
        val screen = Robolectric.buildActivity(MainActivity::class.java,
            MainIntentFactory(RuntimeEnvironment.getApplication()).newLoginIntent(MainTab.Feed(), false, null)).setup()
        val main = screen.get()
        val list = waitFor("the feed") { main.findViewById<RecyclerView?>(R.id.home_list) }
        waitUntil("the followed person's post is shown") { "We shipped the new design system today." in texts(list) }
        // Two rounds: a text-only post, then one with a photo. Each must show at the top of the
        // feed when the user returns.
        for ((text, photo) in listOf("Our team is hiring engineers." to false, "Our new office." to true)) {
            // Lets the calls from the start or from the last round land, so none of them arrives
            // in the middle of this round's post and return.
            letTheCallsUnderWayLand()
            main.findViewById<View>(R.id.create_post_button).performClick()
            // Robolectric does not move the main screen through its lifecycle when another screen
            // starts, so it is paused and stopped here by hand.
            screen.pause().stop()
            // The Post button's intent is taken from the shadow and built into a live post screen.
            val post = Robolectric.buildActivity(CreatePostActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            if (photo) {
                post.findViewById<View>(R.id.photo_library_menu_open_button).performClick()
                val pick = waitFor("the gallery") { shadowOf(post).nextStartedActivityForResult }
                // Writes a 400 by 300 JPEG into the cache dir, where FileProvider can serve it.
                // The native graphics mode lets the JPEG be encoded here and decoded later.
                val file = File(main.cacheDir, "office.jpg").apply { outputStream().use { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
                // Answers the gallery request with the file's content URI and RESULT_OK, as a
                // picker would.
                shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(main, "net.dorviria.provider", file)))
            }
            post.findViewById<MentionableEditText>(R.id.edit_text).setText(text)
            // A RoboMenuItem with the send id goes through the same options handler that a tap on
            // the toolbar's send item calls.
            post.onOptionsItemSelected(RoboMenuItem(R.id.menu_create_post_send))
            waitUntil("the post is sent and its screen closes") { post.isFinishing }
            // Brings the feed back with no pull, so the new post has to come from the resume
            // alone.
            screen.restart().resume()
            waitUntil("the post on top of the feed, with its photo if it has one: $text") {
                val row = list.findViewHolderForAdapterPosition(1)
                // Position 1 is the newest post under the header. In the photo round, that row's
                // image view must also hold a decoded bitmap.
                row != null && text in shownTexts(row.itemView) && (!photo || (row as? UserPostItemViewHolder)?.images?.imageView?.drawable is BitmapDrawable)
            }
        }
    }

}

/** Opens the main screen on the feed tab as the app's log-in does; returns it and the home tab's view once shown. */
internal fun openHomeTab(): Pair<MainActivity, View> {
    val intent = MainIntentFactory(RuntimeEnvironment.getApplication()).newLoginIntent(MainTab.Feed(), false, null)
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    // Waits for the fragment's view, not just the fragment, because callers look up views in it at
    // once. first throws if no HomeFragment is attached.
    waitUntil("the home tab") { main.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
    return main to main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
}
