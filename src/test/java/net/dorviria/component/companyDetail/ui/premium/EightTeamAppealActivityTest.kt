package net.dorviria.component.companyDetail.ui.premium

import android.os.Looper
import android.webkit.WebView
import app.company3.HomeTab
import app.companydetail.navigation.CompanyDetailIntentFactory
import backend.BackendStandIn
import net.dorviria.R
import option.SomeOption
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.signIn

@RunWith(RobolectricTestRunner::class)
class EightTeamAppealActivityTest {
    companion object {
        private lateinit var backend: BackendStandIn
        @BeforeClass @JvmStatic fun startBackend() { backend = BackendStandIn().start() }
        @AfterClass @JvmStatic fun stopBackend() { backend.shutdown() }
    }

    @Test
    fun theTeamPlanLandingPageOpensWithTheAccessSource() {
        signIn()
        val intent = CompanyDetailIntentFactory(RuntimeEnvironment.getApplication())
            .createIntent(HomeTab.COLLEAGUE_TAB, SomeOption("https://lp.example/team"))
        val activity = Robolectric.buildActivity(EightTeamAppealActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val webView = activity.findViewById<WebView>(R.id.web_view)!!
        assertEquals("https://lp.example/team?access_source=1&lang=en", shadowOf(webView).lastLoadedUrl)
    }
}
