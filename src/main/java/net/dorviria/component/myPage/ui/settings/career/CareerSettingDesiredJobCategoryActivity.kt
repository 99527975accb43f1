package net.dorviria.component.myPage.ui.settings.career

import android.app.Activity
import android.content.Intent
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

/**
 * Desired job categories of the career setting: the web page, opened with the login session. A
 * category chosen there ends the screen with that category as its result.
 */
class CareerSettingDesiredJobCategoryActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var accountManager: EightNewAccountManager

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_career_setting_desired_job_category)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id.webView)
        WebViewUtils.appendIabUserAgent(webView)
        WebViewUtils.loadLoginSession(
            webView,
            WebViewLink.WithSessionLink(SessionLink.CareerSettingDesiredJobCategory),
            accountManager,
            environmentConfiguration
        )
    }

    companion object {
        const val RESULT_KEY_CATEGORY = "RESULT_KEY_CATEGORY"

        @JvmStatic
        fun onCategorySelected(activity: CareerSettingDesiredJobCategoryActivity, category: String): Any {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_KEY_CATEGORY, category))
            activity.finish()
            return Unit
        }
    }
}
