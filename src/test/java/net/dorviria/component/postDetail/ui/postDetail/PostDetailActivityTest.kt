/*
 * Opens post 9001 through the Intent factory the feed uses and checks the comment list, posting a
 * comment, liking and the likers list. Checks go through the RecyclerView and the backend's posts
 * state. row scrolls the list and polls until a holder is bound for the position, since off-screen
 * rows have none; commentAt then polls until that row's message text is non-empty. The
 * refused-send case removes the post from the backend and restores it in a finally block, so other
 * cases see the same seed.
 */
package net.dorviria.component.postDetail.ui.postDetail

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.postdetail.intent.PostDetailIntents
import backend.postsState
import net.dorviria.R
import net.dorviria.component.postDetail.ui.likedPersonList.PostLikedPersonListActivity
import net.dorviria.domain.post.PostId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.WithBackend
import testing.describeScreen
import testing.letTheCallsUnderWayLand
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil

/** A post's detail with its comments; a new comment, a like, and the people who liked it. */
@RunWith(RobolectricTestRunner::class)
class PostDetailActivityTest : WithBackend() {

    /** The row at [position] of [list], scrolled to as a user would. */
    private fun row(list: RecyclerView, position: Int): View = waitFor("row $position") {
        // scrollToPosition only requests a layout, so the holder can be null on the first pass;
        // waitFor retries until it is bound.
        list.scrollToPosition(position)
        list.findViewHolderForAdapterPosition(position)?.itemView
    }

    /**
     * A bound row can still show empty text while its data loads; mapping empty text to null keeps
     * waitFor polling.
     */
    private fun commentAt(list: RecyclerView, position: Int): String =
        waitFor("comment $position") { row(list, position).findViewById<TextView>(R.id.tv_message).text.toString().takeIf { it.isNotEmpty() } }

    @Test
    fun postShowsItsCommentsTakesACommentAndALike() {
        signInAndStart()
        // the Intent the feed opens a post with
        val intent = PostDetailIntents(RuntimeEnvironment.getApplication()).newPostDetailIntent(PostId("9001"), false)
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.post_detail_recyclerView)
        // The post object is kept by reference, so later checks on its comments and likers see
        // what the app sent.
        val post = synchronized(backend) { backend.postsState.posts.getValue(9001L) }

        // Two items: the post itself at position 0 and its one seeded comment at 1.
        waitUntil("the post and its comment are listed") { list.adapter?.itemCount == 2 }
        assertEquals("Congratulations!", commentAt(list, 1))

        activity.findViewById<EditText>(R.id.post_comment_edit).setText("Well done")
        activity.findViewById<View>(R.id.post_button).performClick()
        // Matching on author 1001 and the exact text, read under the backend lock, ignores seeded
        // comments.
        waitUntil("the comment reaches the stand-in") { synchronized(backend) { post.comments.any { it.author == 1001L && it.message == "Well done" } } }
        waitUntil("the new comment is listed") { list.adapter?.itemCount == 3 }
        assertEquals("Well done", commentAt(list, 2))

        // Row 0 is the post; its reactions area holds both the like button and the likers link.
        val reactions = row(list, 0).findViewById<View>(R.id.reactions_area)
        reactions.findViewById<View>(R.id.like_button).performClick()
        waitUntil("the like is kept") { 1001L in post.likers }

        reactions.findViewById<View>(R.id.like_person_message).performClick()
        // The likers screen is built from the Intent the post page started when the link was
        // tapped.
        val likedList = Robolectric.buildActivity(PostLikedPersonListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val people = likedList.findViewById<RecyclerView>(R.id.liked_person_list)
        // Requiring a bound holder at position 1 ensures the last row is rendered before the
        // screen text is searched for the user's name.
        waitUntil("the two likers are listed, the new one last") {
            people.adapter?.itemCount == 2 && people.findViewHolderForAdapterPosition(1) != null && "Taro Yamada" in describeScreen(likedList)
        }
    }

    /** A comment the server refuses once stays in the box with the send button enabled, and a second tap sends it. */
    @Test
    fun aRefusedCommentStaysReadyToSendAgainAndASecondTapSendsIt() {
        signInAndStart()
        val intent = PostDetailIntents(RuntimeEnvironment.getApplication()).newPostDetailIntent(PostId("9001"), false)
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.post_detail_recyclerView)
        val input = activity.findViewById<EditText>(R.id.post_comment_edit)
        val send = activity.findViewById<View>(R.id.post_button)
        val post = synchronized(backend) { backend.postsState.posts.getValue(9001L) }
        // At least two items, which tolerates more comments than the single seeded one.
        waitUntil("the post and its comments are listed") { (list.adapter?.itemCount ?: 0) >= 2 }
        letTheCallsUnderWayLand()
        try {
            input.setText("See you at the launch")
            // while the stand-in lacks the post it refuses the comment (404 "No such post."), as for a post briefly taken down
            synchronized(backend) { backend.postsState.posts.remove(9001L) }
            // Clearing toasts first means the next non-null toast text can only come from this
            // send.
            ShadowToast.reset()
            send.performClick()
            waitUntil("the refused send is reported") { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("See you at the launch", input.text.toString())
            // The typed text is kept and the button re-enabled, so the user can retry without
            // retyping.
            assertTrue("the send button is enabled again", send.isEnabled)

            // The same object is put back, so the second send is recorded in the object the check
            // below reads.
            synchronized(backend) { backend.postsState.posts[9001L] = post }
            send.performClick()
            waitUntil("the comment reaches the stand-in") { synchronized(backend) { post.comments.any { it.author == 1001L && it.message == "See you at the launch" } } }
            waitUntil("the sent comment leaves the box") { input.text.isEmpty() }
        } finally {
            // Runs even when an assertion fails: it restores the post and removes this case's
            // comment, so other cases see the seed post unchanged.
            synchronized(backend) {
                backend.postsState.posts[9001L] = post
                post.comments.removeAll { it.message == "See you at the launch" }
            }
        }
    }
}
