package net.dorviria.component.createPost.ui

import android.app.Activity
import backend.postsState
import createpost.intent.CreatePostIntentFactory
import net.dorviria.R
import net.dorviria.common.ui.views.MentionableEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import testing.signInAndStart
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class CreatePostActivityTest : WithBackend() {
    @Test
    fun typedTextIsPostedAndTheScreenCloses() {
        signInAndStart()
        val intent = CreatePostIntentFactory(RuntimeEnvironment.getApplication()).createIntent()
        val activity = Robolectric.buildActivity(CreatePostActivity::class.java, intent).setup().get()
        activity.findViewById<MentionableEditText>(R.id.edit_text).setText("Our team is hiring engineers.")
        val me = backend.user(testing.TARO_MAIL)!!.personId
        val before = backend.postsState.posts.keys.toSet()

        activity.onOptionsItemSelected(RoboMenuItem(R.id.menu_create_post_send))
        waitUntil("the screen closes after the post is sent") { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val sent = backend.postsState.posts.values.single { it.id !in before }
        assertEquals("Our team is hiring engineers.", sent.message)
        assertEquals(me, sent.author)
    }
}
