/*
 * Checks that the team plan screen loads a landing page address in its WebView, with
 * access_source=1 and lang=en added as query parameters. The screen is opened through the company
 * detail intent factory with the colleague tab and that address.
 */
package net.dorviria.component.companyDetail.ui.premium

import android.os.Looper
import android.webkit.WebView
import app.company3.HomeTab
import app.companydetail.navigation.CompanyDetailIntentFactory
import net.dorviria.R
import option.SomeOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signIn
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class EightTeamAppealActivityTest : WithBackend() {
    @Test
    fun theTeamPlanLandingPageOpensWithTheAccessSource() {
        signIn()
        val intent = CompanyDetailIntentFactory(RuntimeEnvironment.getApplication())
            .createIntent(HomeTab.COLLEAGUE_TAB, SomeOption("https://lp.example/team"))
        val activity = Robolectric.buildActivity(EightTeamAppealActivity::class.java, intent).setup().get()
        // Runs the main looper's queued work, so the page load has happened before lastLoadedUrl
        // is read.
        shadowOf(Looper.getMainLooper()).idle()

        val webView = activity.findViewById<WebView>(R.id.web_view)!!
        assertEquals("https://lp.example/team?access_source=1&lang=en", shadowOf(webView).lastLoadedUrl)
    }
}
