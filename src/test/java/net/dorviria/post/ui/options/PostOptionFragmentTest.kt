/*
 * Drives the post detail screen to each option in a post's header menu or a comment's menu, then
 * checks the backend state that the action leaves. openDetail signs in and builds the detail
 * activity; row scrolls the list until a holder exists at a position; openOptions taps row 0's
 * header menu. dialog picks the newest showing dialog fragment: chooseItem clicks a titled item in
 * it and confirm presses its positive button, so they must be called in the order the dialogs
 * appear. Own-post cases first seed a post of person 1001 with myPost, while others' posts are
 * read from the backend as it is.
 */
package net.dorviria.post.ui.options

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.feed.post.CurrentSubCardAddPostType
import app.postdetail.intent.PostDetailIntents
import backend.PostsState
import backend.postsState
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import net.dorviria.R
import net.dorviria.component.postDetail.ui.postDetail.PostDetailActivity
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.component.createPost.ui.CreatePostActivity
import net.dorviria.domain.post.PostId
import org.robolectric.fakes.RoboMenuItem
import net.dorviria.ui.top.feed.settings.postPublicity.FeedItemPostPublicitySettingActivity
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.WithBackend
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil

/** The options the app opens from a post's header menu and a comment's menu on the post detail: each kind reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PostOptionFragmentTest : WithBackend() {

    /** Opens post [postId]'s detail as the feed does; the list then shows the post, then its comments. */
    private fun openDetail(postId: Long): PostDetailActivity {
        signInAndStart()
        val intent = PostDetailIntents(RuntimeEnvironment.getApplication()).newPostDetailIntent(PostId(postId.toString()), false)
        return Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup().get()
    }

    /** Row [position] of the detail's list, scrolled to as a user would. */
    private fun row(activity: PostDetailActivity, position: Int): View = waitFor("row $position") {
        val list = activity.findViewById<RecyclerView>(R.id.post_detail_recyclerView)
        // A RecyclerView binds holders only near the visible area, so without scrolling
        // findViewHolderForAdapterPosition returns null; waitFor retries until layout has bound
        // the row.
        list.scrollToPosition(position)
        list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /** Opens post [postId]'s detail and taps its header menu, as a user opens the post's options. */
    private fun openOptions(postId: Long): PostDetailActivity = openDetail(postId).also { activity ->
        row(activity, 0).findViewById<View>(R.id.header_person_area).findViewById<View>(R.id.menu_button).performClick()
    }

    /** The dialog the option fragment shows now (the latest one not dismissed). */
    private fun dialog(activity: FragmentActivity, what: String): AlertDialog = waitFor(what) {
        // lastOrNull takes the most recently added dialog fragment, and the isShowing check skips
        // one that has already been dismissed.
        activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull()?.dialog?.takeIf { it.isShowing } as AlertDialog?
    }

    private fun chooseItem(activity: FragmentActivity, title: String) {
        val list = dialog(activity, "the options").listView
        // Titles are matched exactly against the string resource; a missing title makes first
        // throw NoSuchElementException and fails the test here.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
        // performItemClick goes through the list's item click listener, as a tap would; the
        // position also serves as the id.
        list.performItemClick(null, index, index.toLong())
    }

    private fun confirm(activity: FragmentActivity, what: String) =
        dialog(activity, what).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    @Test
    fun reportOnOthersPostReachesTheStandIn() {
        // Post 9001 isn't seeded by this test, so it must already be in the backend's data as
        // someone else's post.
        val activity = openOptions(9001)
        chooseItem(activity, activity.getString(R.string.feed_post_report_problem_action_sheet))
        confirm(activity, "the report confirmation")
        // The report is found by post id and by reporter 1001, the signed-in person, and is read
        // under the backend's lock because the app may write it concurrently.
        waitUntil("the report reaches the stand-in") { synchronized(backend) { backend.postsState.advisories.any { it.postId == 9001L && it.reporter == 1001L } } }
    }

    @Test
    fun reportOnOthersCommentReachesTheStandIn() {
        val activity = openDetail(9001)
        // Row 0 is the post itself, so row 1 is the first comment; its own menu button opens the
        // comment options.
        row(activity, 1).findViewById<View>(R.id.btn_menu).performClick()
        chooseItem(activity, activity.getString(R.string.feed_post_long_press_action_sheet_report_problem))
        confirm(activity, "the report confirmation")
        // A comment report is matched by comment id 9101 rather than by post id.
        waitUntil("the comment's report reaches the stand-in") { synchronized(backend) { backend.postsState.advisories.any { it.commentId == 9101L && it.reporter == 1001L } } }
    }

    /** A post of the signed-in user (person 1001) kept by the stand-in. */
    private fun myPost(id: Long) {
        // Written straight into the backend's post map before the detail opens, so the detail
        // loads it as the user's own post.
        synchronized(backend) { backend.postsState.posts[id] = PostsState.Post(id, 2001, 1001L, "Mine", "2024-05-01T10:00:00+09:00", 0, JsonNodeFactory.instance.objectNode()) }
    }

    @Test
    fun editOfMyPostSendsTheNewText() {
        myPost(9503)
        val activity = openOptions(9503)
        chooseItem(activity, activity.getString(R.string.feed_post_my_post_edit_action_sheet))
        // The edit option starts another activity rather than showing a dialog; that started
        // intent is replayed to build the editor.
        val editor = Robolectric.buildActivity(CreatePostActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val text = editor.findViewById<MentionableEditText>(R.id.edit_text)
        // The editor loads the existing text asynchronously, so the test waits for it before
        // replacing it.
        waitUntil("the post's text is loaded for editing") { text.text.toString() == "Mine" }
        text.setText("Mine, edited")
        // A fake menu item carrying the send id triggers the send, as the toolbar action would.
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menu_create_post_send))
        // Both must hold together: the backend has the new message and the editor has finished.
        waitUntil("the edit reaches the stand-in and the editor closes") { synchronized(backend) { backend.postsState.posts.getValue(9503L).message == "Mine, edited" && editor.isFinishing } }
    }

    @Test
    fun publicityOfMyPostIsSetToLinkedPeople() {
        myPost(9502)
        val activity = openOptions(9502)
        chooseItem(activity, activity.getString(R.string.feed_post_my_post_scope_of_disclosure_action_sheet))
        val settings = Robolectric.buildActivity(FeedItemPostPublicitySettingActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        settings.findViewById<View>(R.id.post_publicity_linked_button).performClick()
        // Compared with the LINKED constant's value, which is what the backend must hold after the
        // linked button is chosen.
        waitUntil("the publicity reaches the stand-in and the setting closes") { synchronized(backend) { backend.postsState.posts.getValue(9502L).publicity == CurrentSubCardAddPostType.LINKED.value && settings.isFinishing } }
    }

    @Test
    fun deleteOfMyPostRemovesItAndClosesTheDetail() {
        myPost(9501)
        val activity = openOptions(9501)
        chooseItem(activity, activity.getString(R.string.common_action_delete))
        confirm(activity, "the delete confirmation")
        // The post's removal from the map and the detail's finishing are awaited together, so the
        // screen must close once its post is gone.
        waitUntil("the post is deleted and the detail closes") { synchronized(backend) { 9501L !in backend.postsState.posts && activity.isFinishing } }
    }
}
