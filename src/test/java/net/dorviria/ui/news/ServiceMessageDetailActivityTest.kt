/*
 * Opens the service-message screen for id 7001 the way a notification does, with an empty article.
 * It waits for the title view to fill, then checks the title and the HTML handed to the WebView
 * through loadDataWithBaseURL.
 */
package net.dorviria.ui.news

import android.webkit.WebView
import android.widget.TextView
import app.news2.NewsArticle
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signInAndStart
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class ServiceMessageDetailActivityTest : WithBackend() {
    /** Opened from a service-message notification without its text, the screen loads the message and shows its title and body. */
    @Test
    fun notificationOpensMessageLoadedFromServer() {
        signInAndStart()
        // The three empty strings leave nothing to display, so the title and body can only come
        // from loading message 7001.
        val intent = ServiceMessageDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 7001L, NewsArticle("", "", ""), true)
        val activity = Robolectric.buildActivity(ServiceMessageDetailActivity::class.java, intent).setup().get()
        val title = activity.findViewById<TextView>(R.id.service_message_detail_title_text)
        waitUntil("the title") { !title.text.isNullOrEmpty() }
        assertEquals("Maintenance on April 10", title.text.toString())
        val page = shadowOf(activity.findViewById<WebView>(R.id.service_message_detail_webview)).lastLoadDataWithBaseURL
        assertTrue(page.data.contains("The service stops"))
    }
}
