/*
 * Shows the career-setting web page in a WebView, loaded with the account's login session through
 * WebViewUtils. The toolbar's navigation icon and the system back both go through reloadAndFinish,
 * which runs the profile reload use case and closes the screen only after that call has returned.
 */
package net.dorviria.component.myPage.ui.settings.career

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.cardimage.WebViewUtils
import app.environment.EnvironmentConfiguration
import app.usecase.ReloadMyProfileUseCase
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.dorviria.R
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.domain.webView.SessionLink
import net.dorviria.domain.webView.WebViewLink

/**
 * 転職設定画面: the career-setting web page, opened with the login session. Leaving the screen
 * reloads my profile first, so what was changed on the page shows in the app.
 */
class CareerSettingActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var accountManager: EightNewAccountManager

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    @Inject
    lateinit var reloadMyProfileUseCase: ReloadMyProfileUseCase

    @Inject
    lateinit var actionLogger: app.actionlog2.ActionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_career_settings)

        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { reloadAndFinish() }
        // Registered with this activity as owner and never disabled, so back does not finish
        // directly and cannot skip the reload.
        onBackPressedDispatcher.addCallback(this) { reloadAndFinish() }

        val webView = findViewById<WebView>(R.id.webView)
        // The user agent is changed before the page is loaded, so the first request already
        // carries it.
        WebViewUtils.appendIabUserAgent(webView)
        WebViewUtils.loadLoginSession(
            webView,
            WebViewLink.WithSessionLink(SessionLink.CareerSetting),
            accountManager,
            environmentConfiguration
        )
    }

    private fun reloadAndFinish() {
        // Runs in lifecycleScope. If the activity is destroyed while the reload is suspended, the
        // coroutine ends and finish is not reached.
        lifecycleScope.launch {
            reloadMyProfileUseCase.execute()
            finish()
        }
    }
}
