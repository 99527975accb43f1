/*
 * Shows the career summary web page in a WebView signed in with the current account's session, and
 * closes the screen once a profile reload reports back. Both Back and the toolbar home button only
 * start the reload. onCreate collects the reload use case's state events, keeps those passing
 * ProfileFilter and finishes on them. The toolbar title follows the title of each page that
 * finishes loading.
 */
package net.dorviria.component.myPage.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView

import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.reactive.asFlow

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import app.cardimage.IconColor
import app.cardimage.ViewUtils
import app.cardimage.WebViewUtils
import app.cardimage.EventTypeUtils

import app.card.MyProfileBirthdayUseCase
import app.environment.EnvironmentConfiguration

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import io.reactivex.rxjava3.functions.Predicate

import net.dorviria.R
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.domain.webView.SessionLink
import net.dorviria.domain.webView.WebViewLink

import observable.store.WebViewEvents

import usecase.ProgressType
import usecase.UseCase
import usecase.UseCase.UseCaseEvent

class CareerSummaryWebViewActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var reloadMyProfileUseCase: MyProfileBirthdayUseCase

    @Inject
    lateinit var accountManager: EightNewAccountManager

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    /**
     * Wraps EventTypeUtils.isTypeBOrD as an Rx Predicate; it holds no state, so one shared
     * instance serves every filter call.
     */
    private class ProfileFilter : Predicate<UseCaseEvent> {
        override fun test(it: UseCaseEvent): Boolean {
            return EventTypeUtils.isTypeBOrD(it)
        }

        companion object {

            val instance = ProfileFilter()
        }
    }
    /**
     * Starts the reload but returns nothing; its outcome arrives only through the event stream
     * collected in onCreate.
     */
    private fun reloadMyProfile() {
        reloadMyProfileUseCase.subscribe(ProgressType.ALL)
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_career_summary_web_view)

        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.run {
            ViewUtils.setupActionBar(this, null, IconColor.BLUE)
        }
        // Back only starts a profile reload; the screen is closed by the reload event collected below.
        onBackPressedDispatcher.addCallback(this) {
            reloadMyProfile()
        }

        val webView = findViewById<WebView>(R.id.web_view).apply {
            WebViewUtils.appendIabUserAgent(this)
            webViewClient = object : WebViewEvents() {
                // Re-runs the action bar setup with the WebView's current page title after every
                // finished page, replacing the null title used at startup.
                override fun onPageFinished(view: WebView, url: String?) {
                    super.onPageFinished(view, url)
                    supportActionBar?.run {
                        ViewUtils.setupActionBar(this, this@apply.title, IconColor.BLUE)
                    } }
            }
        }
        WebViewUtils.loadLoginSession(
            webView,
            WebViewLink.WithSessionLink(SessionLink.CareerSummary),
            accountManager,
            environmentConfiguration
        )

        // The Rx source becomes a Flow launched in lifecycleScope, so collection is cancelled with
        // the activity; each event that passes the filter calls finish.
        EventTypeUtils.toStateSource(reloadMyProfileUseCase)
                .filter(ProfileFilter.instance)
            .asFlow()
            .onEach { finish() }
            .launchIn(lifecycleScope)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Returns true so the home press counts as handled; like Back, it leaves closing to the
        // reload event.
        android.R.id.home -> true.also { reloadMyProfile() }
        else -> super.onOptionsItemSelected(item)
    }

    companion object
}
