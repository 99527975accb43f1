/*
 * Base for career settings that are single web pages. Each subclass, such as
 * CareerSettingDesiredRegionActivity or CareerSettingDesiredJobCategoryActivity, passes its
 * SessionLink, and onCreate loads that page into the layout's WebView with the login session.
 */
package net.dorviria.component.myPage.ui.settings.career

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import app.cardimage.WebViewUtils
import app.environment.EnvironmentConfiguration
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.domain.webView.SessionLink
import net.dorviria.domain.webView.WebViewLink

/** A career setting that is a web page: the page of [sessionLink], opened with the login session, under a toolbar. */
abstract class CareerSettingWebActivity(private val sessionLink: SessionLink) : DaggerAppCompatActivity() {

    @Inject
    lateinit var accountManager: EightNewAccountManager

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_career_setting_web)

        // Navigation only finishes. Unlike CareerSettingActivity, no profile reload runs, and
        // system back keeps its default behaviour.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.webView)
        // Appended before the load call, so the page's first request goes out with it.
        WebViewUtils.appendIabUserAgent(webView)
        WebViewUtils.loadLoginSession(webView, WebViewLink.WithSessionLink(sessionLink), accountManager, environmentConfiguration)
    }
}
