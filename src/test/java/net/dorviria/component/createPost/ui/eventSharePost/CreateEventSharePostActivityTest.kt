/*
 * Shares event 8001 as a feed post. The share screen is started with a NewCreate target, given a
 * message and sent by its share menu item. The post it creates at the backend is then checked for
 * kind, event id, message and author. The new post is found by comparing post ids with a snapshot
 * taken before sending.
 */
package net.dorviria.component.createPost.ui.eventSharePost

import android.content.Intent
import backend.postsState
import net.dorviria.R
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.domain.createEventSharePost.Target
import net.dorviria.domain.onAir.OnAirEventId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem
import testing.TARO_MAIL
import testing.signInAndStart
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class CreateEventSharePostActivityTest : WithBackend() {
    @Test
    fun anEventIsSharedAsAPost() {
        signInAndStart()
        // EventDetailActivity's "share on feed" starts the screen with this Intent
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateEventSharePostActivity::class.java)
            .putExtra("EXTRA_KEY_TARGET", Target.NewCreate(OnAirEventId(8001L)))
        val activity = Robolectric.buildActivity(CreateEventSharePostActivity::class.java, intent).setup().get()
        activity.findViewById<MentionableEditText>(R.id.edit_text).setText("Join me at this meetup.")
        // Taken before the share, so that the post added by it can be told apart from posts
        // already there.
        val before = synchronized(backend) { backend.postsState.posts.keys.toSet() }

        activity.onOptionsItemSelected(RoboMenuItem(R.id.share))
        waitUntil("the shared post reaches the backend") { synchronized(backend) { backend.postsState.posts.keys.any { it !in before } } }

        // single fails if the share added no post or more than one.
        val sent = synchronized(backend) { backend.postsState.posts.values.single { it.id !in before } }
        assertEquals(2005, sent.kind)
        assertEquals(8001L, sent.detail["event_id"].asLong())
        assertEquals("Join me at this meetup.", sent.message)
        assertEquals(backend.user(TARO_MAIL)!!.personId, sent.author)
    }
}
