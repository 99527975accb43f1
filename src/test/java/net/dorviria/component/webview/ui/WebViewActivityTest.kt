package net.dorviria.component.webview.ui

import android.webkit.WebView
import net.dorviria.R
import net.dorviria.ui.profileWebView.ProfileWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signInAndStart
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest : WithBackend() {
    /** O3: the in-app web page opened through the app's intent factory loads its URL; a public profile page loads the profile's URL. */
    @Test
    fun webPagesLoadTheirUrl() {
        val component = signInAndStart()
        val url = "https://help.app.example/career-summary-example"
        val intent = component.activityIntentResolverProvider.get().qrFeature.createWebViewIntent("Example", url, false)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.contentWebView)).lastLoadedUrl)

        val profileIntent = ProfileWebViewActivity.newIntent(RuntimeEnvironment.getApplication(), "taro-yamada")
        val profile = Robolectric.buildActivity(ProfileWebViewActivity::class.java, profileIntent).setup().get()
        val loaded = shadowOf(profile.webView).lastLoadedUrl
        assertTrue(loaded, loaded.endsWith("/taro-yamada"))
    }
}
