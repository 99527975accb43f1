/*
 * Hosts a WebView that shows the profile page for the identifier passed in the launching intent.
 * The presenter loads that page and emits navigation actions on its subject. The activity
 * subscribes and either finishes or hands the URI to an external viewer. Container calls are
 * delegated to a DisposableGroup, and the presenter is added as a child, so the dispose in
 * onDestroy reaches both. The back key walks the WebView history first and emits Close once that
 * history is exhausted.
 */
package net.dorviria.ui.profileWebView

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import app.cardimage.WebViewUtils
import app.environment.EnvironmentConfiguration
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.util4.requireNonNullValue
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.R
import io.reactivex.rxjava3.internal.functions.Functions

class ProfileWebViewActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {
    /**
     * The extra is read only on first use; newIntent is where it gets supplied.
     */
    internal val identifier: String by lazy {
        val stringExtra = intent.getStringExtra(RECEIVE_KEY_IDENTIFIER)
        requireNonNullValue(stringExtra)
        stringExtra
    }

    /**
     * Lazy so that findViewById runs on first use, which is within onCreate after setContentView.
     * Touching it earlier would search a layout that is not yet set.
     */
    internal val webView by lazy {
        findViewById<WebView>(R.id.webView)
    }

    /**
     * Building the presenter reads webView and the injected configuration, so it must first be
     * touched after injection and setContentView. The addChild call in onCreate is that first
     * access.
     */
    internal val presenter: ProfileWebViewPresenter by lazy {
        ProfileWebViewPresenter(
            webView = webView,
            identifier = identifier,
            environmentConfiguration = environmentConfiguration
        )
    }

    /** Environment Configuration (Inject) */
    @Inject lateinit var environmentConfiguration: EnvironmentConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_web_view)

        addChild(presenter)

        WebViewUtils.appendIabUserAgent(webView)

        // hide exposes the subject as a plain Observable. ReturnHome and Close both simply finish
        // the activity.
        presenter.actions.hide().subscribe({ effect ->
            when (effect) {
                is ProfileWebViewPresenter.NavigationAction.Close -> {
                    finish()
                }
                is ProfileWebViewPresenter.NavigationAction.ReturnHome -> {
                    finish()
                }
                is ProfileWebViewPresenter.NavigationAction.OpenExternal -> {
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, effect.uri))
                    } catch (e: ActivityNotFoundException) {
                        // No installed app can view this URI; stay on the profile page.
                    }
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION).autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // run returns Unit, which is non-null, so the elvis branch runs only when takeIf
                // yields null, meaning there is no history. Close then goes through the same
                // subject and ends in finish().
                webView.takeIf { it.canGoBack() }?.run {
                    goBack()
                } ?: presenter.actions.onNext(ProfileWebViewPresenter.NavigationAction.Close())
                // The back key is consumed in both cases, so the default back handling never runs.
                true
            }
            else -> {
                super.onKeyDown(keyCode, event)
            }
        }
    }

    companion object {
        private const val RECEIVE_KEY_IDENTIFIER = "RECEIVE_KEY_IDENTIFIER"

        @JvmStatic
        fun newIntent(context: Context, identifier: String): Intent {
            return Intent(context, ProfileWebViewActivity::class.java).putExtra(RECEIVE_KEY_IDENTIFIER, identifier)
        }
    }

}
