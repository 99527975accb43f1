/*
 * Hosts a starter-pack web flow in a WebView and then, on close, restarts the app's entry screen
 * in a cleared task. A single stream feeds the WebView: it loads the landing-page URL from
 * resources first, then each URL produced by the form-URL use case, which runs when the apply
 * button is pressed. The custom WebView client shows the apply views only on the landing page and
 * hands outer-browser links to an external browser. Page-start events also refresh the toolbar
 * title, and every subscription is tied to the activity and released in onDestroy.
 */
package net.dorviria.component.starter_pack

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import base.app.data.model.ExecutionMode
import base.app.data.model.UseCaseState
import base.app.data.runner.UseCaseRunner
import base.app.data.source.WebViewClientBase
import base.app.feature.starterpack.domain.GetStarterPackFormUrlUseCase
import base.app.logging.action.ActionLogger
import base.app.navigation.intent.ActivityIntentResolver
import base.app.util.AppUtils
import base.app.rx.lifecycle.dispose.AutoDisposable
import base.app.rx.lifecycle.dispose.AutoDisposeDelegate
import base.app.ui.extension.Extensions.ViewHelper
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject
import net.dorviria.R

class ApplyStarterPackActivity : DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    companion object

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var getStarterPackFormUrlUseCase: GetStarterPackFormUrlUseCase

    @Inject
    lateinit var activityIntentResolver: ActivityIntentResolver

    private val webViewClient = object : WebViewClientBase() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            val loadingView = findViewById<View>(R.id.apply_views)
            // The apply views are shown only when the starting URL equals the landing-page string
            // exactly; any other page, or a null URL, hides them.
            ViewHelper.setVisible(loadingView, url == getString(R.string.url_starter_pack_lp))
            super.onPageStarted(view, url, favicon)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()

            // Links with the outer-browser scheme are opened outside the app over https.
            if (url != null && url.startsWith("outer-browser://")) {
                ViewHelper.openUrl(this@ApplyStarterPackActivity, url.replace("outer-browser://", "https://"))
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apply_starter_pack)
        setSupportActionBar(findViewById(R.id.tool_bar))

        val webView = findViewById<WebView>(R.id.web_view).apply {
            // The client must be attached before any loadUrl call so that onPageStarted fires for
            // the very first page.
            webViewClient = this@ApplyStarterPackActivity.webViewClient
        }

        // Only PageStarted events pass; the title is read from the WebView when the event arrives,
        // so it may still be the previous page's title.
        AppUtils.mapNotNull(webViewClient.updates()) { it as? WebViewClientBase.Event.PageStarted }
                .subscribe {
                    supportActionBar?.let { actionBar ->
                        ViewHelper.setTitleAndSubtitle(actionBar, webView.title)
                    }
                }.autoDispose()

        findViewById<Button>(R.id.apply_button).setOnClickListener {
            actionLogger.logId(999024037)

            // The result is not handled here; it arrives through the use-case stream subscribed
            // below, which loads it into the WebView.
            UseCaseRunner.execute(getStarterPackFormUrlUseCase, ExecutionMode.ALL)
        }

        // concatArray emits the landing URL first and only then the use-case results; any event
        // that is not NewCardRequested fails the cast and ends the stream.
        AppUtils.applySchedulers(
                Flowable.concatArray(
                        Flowable.just(getString(R.string.url_starter_pack_lp)),
                        ViewHelper.toFlowable(ViewHelper.toObservable(getStarterPackFormUrlUseCase))
                                .map { e -> (e as UseCaseState.UseCaseEventItem.NewCardRequested).value as String }
                )
        )
                .subscribe { url ->
                    webView.loadUrl(url)
                }
                .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases every subscription registered with autoDispose in onCreate.
        dispose()
    }

    /**
     * Every way of closing the screen, including the home button, starts a new entry intent with
     * CLEAR_TASK instead of simply going back.
     */
    override fun finish() {
        super.finish()
        activityIntentResolver.intentFactory().createIntent().apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(this)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home button goes through finish so that the entry screen is restarted as well.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
