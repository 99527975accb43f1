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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.WithBackend
import testing.describeScreen
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil

/** H2: a post's detail with its comments; a new comment, a like, and the people who liked it. */
@RunWith(RobolectricTestRunner::class)
class PostDetailActivityTest : WithBackend() {

    /** The row at [position] of [list], scrolled to as a user would. */
    private fun row(list: RecyclerView, position: Int): View = waitFor("row $position") {
        list.scrollToPosition(position)
        list.findViewHolderForAdapterPosition(position)?.itemView
    }

    private fun commentAt(list: RecyclerView, position: Int): String =
        waitFor("comment $position") { row(list, position).findViewById<TextView>(R.id.tv_message).text.toString().takeIf { it.isNotEmpty() } }

    @Test
    fun postShowsItsCommentsTakesACommentAndALike() {
        signInAndStart()
        // the Intent the feed opens a post with
        val intent = PostDetailIntents(RuntimeEnvironment.getApplication()).newPostDetailIntent(PostId("9001"), false)
        val activity = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.post_detail_recyclerView)
        val post = synchronized(backend) { backend.postsState.posts.getValue(9001L) }

        waitUntil("the post and its comment are listed") { list.adapter?.itemCount == 2 }
        assertEquals("Congratulations!", commentAt(list, 1))

        activity.findViewById<EditText>(R.id.post_comment_edit).setText("Well done")
        activity.findViewById<View>(R.id.post_button).performClick()
        waitUntil("the comment reaches the stand-in") { synchronized(backend) { post.comments.any { it.author == 1001L && it.message == "Well done" } } }
        waitUntil("the new comment is listed") { list.adapter?.itemCount == 3 }
        assertEquals("Well done", commentAt(list, 2))

        val reactions = row(list, 0).findViewById<View>(R.id.reactions_area)
        reactions.findViewById<View>(R.id.like_button).performClick()
        waitUntil("the like is kept") { 1001L in post.likers }

        reactions.findViewById<View>(R.id.like_person_message).performClick()
        val likedList = Robolectric.buildActivity(PostLikedPersonListActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val people = likedList.findViewById<RecyclerView>(R.id.liked_person_list)
        waitUntil("the two likers are listed, the new one last") {
            people.adapter?.itemCount == 2 && people.findViewHolderForAdapterPosition(1) != null && "Taro Yamada" in describeScreen(likedList)
        }
    }
}
