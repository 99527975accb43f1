/*
 * Checks that three web-view screens load what they should. An intent built through the signed-in
 * component's QR feature resolver opens a page whose content web view loads the given URL. A
 * profile web view built from a profile slug loads a URL ending in that slug. The partner-news
 * page, built from an article id and a day part, gets the partner client on its web view and shows
 * its bottom bar. Robolectric's WebView shadow records the last URL passed to it, and the URL
 * assertions read that.
 */
package net.dorviria.component.webview.ui

import android.view.View
import android.webkit.WebView
import enums.DayPart
import net.dorviria.R
import net.dorviria.ui.nikkei.NikkeiWebClient
import net.dorviria.ui.nikkei.NikkeiWebViewActivity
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
    /** The in-app web page opened through the app's intent factory loads its URL; a public profile page loads the profile's URL. */
    @Test
    fun webPagesLoadTheirUrl() {
        // The started component is kept because the first intent is built through its resolver
        // provider.
        val component = signInAndStart()
        val url = "https://help.app.example/career-summary-example"
        val intent = component.activityIntentResolverProvider.get().qrFeature.createWebViewIntent("Example", url, false)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // The shadow records the URL exactly as passed to loadUrl, so equality with the input
        // shows the intent carried it through unchanged.
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.contentWebView)).lastLoadedUrl)

        val profileIntent = ProfileWebViewActivity.newIntent(RuntimeEnvironment.getApplication(), "taro-yamada")
        val profile = Robolectric.buildActivity(ProfileWebViewActivity::class.java, profileIntent).setup().get()
        val loaded = shadowOf(profile.webView).lastLoadedUrl
        // The loaded URL doubles as the failure message, so a mismatch prints the whole address;
        // only the slug suffix is checked, leaving the host to the app's configuration.
        assertTrue(loaded, loaded.endsWith("/taro-yamada"))
    }

    /** Partner news: an article opens in the partner-news page, whose client drives its web view and navigation bar. */
    @Test
    fun partnerNewsArticleOpensInItsWebView() {
        // The component isn't kept here, since this intent comes from the activity's own factory.
        signInAndStart()
        val intent = NikkeiWebViewActivity.newIntentWithArticleStates(RuntimeEnvironment.getApplication(), "ABC123", DayPart.MORNING)
        val page = Robolectric.buildActivity(NikkeiWebViewActivity::class.java, intent).setup().get()
        assertTrue(shadowOf(page.findViewById<WebView>(R.id.web_view)).webViewClient is NikkeiWebClient)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.bottom_bar).visibility)
    }
}
