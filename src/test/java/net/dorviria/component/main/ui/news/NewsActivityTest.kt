/*
 * Checks, against the backend inherited from WithBackend, that the news screen opened through the
 * mail feature's news intent fills its list and then reports the read time to the server.
 */
package net.dorviria.component.main.ui.news

import androidx.recyclerview.widget.RecyclerView
import backend.myPageState
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TARO_MAIL
import testing.signInAndStart
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class NewsActivityTest : WithBackend() {
    /** The news screen loads both news lists and the service messages, shows them, and tells the server they were read. */
    @Test
    fun newsListShowsStoredNewsAndMarksThemRead() {
        // signInAndStart returns the component whose activity intent resolver builds the news
        // intent; createNewsIntent is called with null here.
        val component = signInAndStart()
        val intent = component.activityIntentResolverProvider.get().mailFeature.createNewsIntent(null)
        val activity = Robolectric.buildActivity(NewsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.news_list)
        // Three rows are expected: two news items plus one service message.
        waitUntil("the news list shows two news and the service message") { list.adapter?.itemCount == 3 }
        val user = backend.user(TARO_MAIL)!!
        // The backend is read under its own lock, as in the other tests. The entry keyed by the
        // user's eightUserId is expected once the app has posted the read time.
        waitUntil("the read time reaches the server") { synchronized(backend) { backend.myPageState.newsReadAt[user.eightUserId] } != null }
    }
}
