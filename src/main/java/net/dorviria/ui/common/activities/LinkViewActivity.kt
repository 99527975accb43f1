/*
 * Shows a link passed in the launching intent inside a WebView, with a control bar for back,
 * reload, action and menu buttons and an optional share item in the toolbar. onCreate binds the
 * bar's buttons, subscribes to the custom WebViewClient's loading state and event stream, adjusts
 * the user agent, and then loads either a plain URL or a session-backed link. During navigation
 * the client passes URLs the app handles itself, plus one card-receive URL, to other activities
 * instead of loading them. The back key walks WebView history before finishing. The menu dialog's
 * choices come back through onDialogClicked.
 */
package net.dorviria.ui.common.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView

import app.actionlog.ActionLogSink

import observable.store.WebViewEvents

import control.ControlStateConsumer
import control.MenuButtonLookup

import dagger.android.support.DaggerAppCompatActivity

import app.environment.EnvironmentConfiguration

import app.cardimage.appendIabUserAgent
import app.cardimage.getUserAgent
import extensions.configureActionBarWithTitle
import app.cardimage.copyToClipboard
import app.cardimage.loadLoginSession
import extensions.openUrl

import intent.IntentRouter
import intent.MessageSource

import intents.FeatureProvider

import javax.inject.Inject

import lookup.ActionButtonLookup
import lookup.ReloadButtonLookup

import menu.MenuClickListener

import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.webView.WebViewLink

import app.person2.PersonIdSource

import app.feed.post2.CreatePostHintType

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.rx.zip.mapValues

import views.BackButtonLookup
import views.NextButtonLookup
import views.PreviousButtonLookup
import views.StateAldaNor

import webview.GoBackClickListener
import webview.PageEventFilter
import webview.PageLoadConsumer
import webview.ReloadClickListener
import webview.TitleMapper
import webview.TitleUpdater
import webview.WebViewActionClickListener
import webview.WebViewClientEventBinder

/**
 * リンクをWebViewを用いて表示するActivity
 */
class LinkViewActivity : DaggerAppCompatActivity(),
        WebViewControlBinder.MenuOpener,
        AlertDialogFragment.DialogCallbacks,
        DisposableContainer by DisposableGroup() {

    /**
     * These are the extra keys read from the launching intent. A missing boolean counts as false,
     * and a missing link means no page is loaded.
     */
    companion object {
        private const val RECEIVE_KEY_WEB_VIEW_LINK = "RECEIVE_KEY_WEB_VIEW_LINK"
        private const val RECEIVE_KEY_BACK_HOME = "RECEIVE_KEY_BACK_HOME"
        private const val RECEIVE_KEY_ENABLE_SHARE = "RECEIVE_KEY_ENABLE_SHARE"
        private const val RECEIVE_KEY_ENABLE_MENU = "RECEIVE_KEY_ENABLE_MENU"

        /**
         * This tag lets onDialogClicked tell the dialog shown by openMenu apart from any other
         * dialog.
         */
        private const val DIALOG_TAG_MENU = "DIALOG_TAG_MENU"

        /**
         * Gives Java callers a static way to reach the private webView. Its first access runs the
         * lazy findViewById, so it must come after setContentView.
         */
        @JvmStatic
        fun getWebView(activity: LinkViewActivity): WebView = activity.webView
    }



    /**
     * Supplies the intents for the main screen opened on finish and for the share action.
     */
    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var webViewClientEventBinder: WebViewClientEventBinder

    @Inject
    lateinit var webViewControlBinder: WebViewControlBinder

    @Inject
    lateinit var accountManager: EightNewAccountManager

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    /**
     * Decides which URLs the app opens itself rather than loading them in the WebView.
     */
    @Inject
    lateinit var linkIntentFactory: IntentRouter

    @Inject
    lateinit var myPersonIdStore: PersonIdSource

    @Inject
    lateinit var actionLogger: ActionLogSink

    /**
     * Each lazy view keeps whatever the first lookup returns, so none of them may be read before
     * setContentView in onCreate.
     */
    private val webView by lazy { findViewById<WebView>(R.id.contentWebView) }
    internal val webViewControl by lazy { findViewById<View>(R.id.web_view_control) }
    internal val titleText by lazy { findViewById<TextView>(R.id.titleText) }

    /**
     * This is null when the extra is absent. onCreate then loads nothing.
     */
    internal val webViewLink: WebViewLink? by lazy { intent.getParcelableExtra<WebViewLink>(RECEIVE_KEY_WEB_VIEW_LINK) }
    private val enableShareButton: Boolean by lazy { intent.getBooleanExtra(RECEIVE_KEY_ENABLE_SHARE, false) }

    /**
     * Exposes the extra-derived flag to other code in the module, because the backing property is
     * private.
     */
    internal fun enableShareButton(): Boolean = enableShareButton
    internal val enableMenuButton: Boolean by lazy { intent.getBooleanExtra(RECEIVE_KEY_ENABLE_MENU, false) }

    /**
     * The loadingState and eventStream of this client feed the control bar and title subscriptions
     * set up in onCreate.
     */
    private val webViewClient = object : WebViewEvents() {
        // アプリ内で扱うリンクならtrueを返してWebViewでの読み込みを止める
        private fun handleUri(uri: Uri): Boolean {
            // The IntentRouter is tried first. If it returns an intent, that intent is started.
            // Otherwise the card-receive URL check runs. Returning false lets the caller fall back
            // to the default handling.
            return linkIntentFactory.resolveIntent(uri, MessageSource.LinkView)?.let {
                startActivity(it)
                true
            } ?: if (uri.scheme == "https" && uri.host == "ap.cards.example" && uri.path == "/v/eight-virtual-cards/receive" && uri.getQueryParameter("exchangeToken") != null) {
                openUrl(this@LinkViewActivity, uri.toString())
                true
            } else {
                false
            }
        }

        // Both shouldOverrideUrlLoading overloads pass through handleUri, so interception works
        // whichever one the platform calls.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
            handleUri(Uri.parse(url)) || super.shouldOverrideUrlLoading(view, url)

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleUri(request.url) || super.shouldOverrideUrlLoading(view, request)
    }


    /**
     * Backing out of history comes first. The activity closes only when the WebView has no page to
     * go back to.
     */
    private fun back() = when {
        webView.canGoBack() -> webView.goBack()
        else -> finish()
    }


    /**
     * When the back-home extra is set, every path that finishes (home button, or back with no
     * history) first starts the main screen intent.
     */
    override fun finish() {
        if (intent.getBooleanExtra(RECEIVE_KEY_BACK_HOME, false)) startActivity(activityIntentResolver.qrScanFeature.createIntent(MainTab.CytaTia()))
        super.finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_link_view)

        // The subscriptions below are added to this binder's disposables, and the binder is
        // registered here as a child of this activity's container.
        addChild(webViewClientEventBinder)


        // コントロールバーのボタンにWebViewの操作とメニューを割り当てる
        val backButton = lazy(BackButtonLookup(webViewControl, 5))
        val actionButton = lazy(ActionButtonLookup(webViewControl, 6))
        val reloadButton = lazy(ReloadButtonLookup(webViewControl, 5))
        val menuButton = lazy(MenuButtonLookup(webViewControl, 7))
        backButton.value.setOnClickListener(GoBackClickListener(webView))
        actionButton.value.setOnClickListener(WebViewActionClickListener(webView, 0))
        reloadButton.value.setOnClickListener(ReloadClickListener(webView))
        menuButton.value.setOnClickListener(MenuClickListener(webViewControlBinder, 1))
        // The menu button is removed from the layout unless the enable-menu extra is true.
        menuButton.value.visibility = if (enableMenuButton) View.VISIBLE else View.GONE

        // WebViewClientのイベントをコントロールバーとタイトルに反映する
        val previousButton = lazy(PreviousButtonLookup(webViewControl, 7))
        val nextButton = lazy(NextButtonLookup(webViewControl, 8))
        val stateView = lazy(StateAldaNor(webViewControl, 7))
        // All three subscriptions are kept in the binder's disposables through autoDispose.
        with(webViewClientEventBinder.disposables) {
            webViewClient.loadingState.hide()
                    .subscribe(ControlStateConsumer(stateView))
                    .autoDispose()
            // Page events that pass PageEventFilter update the previous and next buttons from the
            // WebView's state.
            webViewClient.eventStream()
                    .filter(PageEventFilter)
                    .subscribe(PageLoadConsumer(webView, previousButton, nextButton))
                    .autoDispose()
            // The same event stream, mapped by TitleMapper, drives the title text.
            webViewClient.eventStream().mapValues(TitleMapper(0))
                    .subscribe(TitleUpdater(titleText, webView))
                    .autoDispose()
        }


        // A plain URL whose host is listed in the domain array resource gets its user agent
        // replaced by getUserAgent(). Session links keep the default agent.
        webViewLink?.run {
            when (this) {
                is WebViewLink.NonSessionUrl -> {
                    val domains = resources.getStringArray(R.array.nikkei_article_domains)
                    if (domains.contains(url.host)) webView.settings.userAgentString = getUserAgent()
                }
                is WebViewLink.WithSessionLink -> Unit
            }
        }

        // Downloads are not handled in the WebView. The URL is handed to an ACTION_VIEW intent
        // instead.
        webView.setDownloadListener { url, _, _, _, _ ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }

        // This runs after the domain-specific replacement above, so it acts on whichever agent
        // string is set at that point.
        webView.appendIabUserAgent()
        webView.settings.domStorageEnabled = true
        // The client is assigned before any load below, so events from the first page already
        // reach the subscriptions.
        webView.webViewClient = webViewClient

        /**
         * パラメータによってURL or セッション付きURLのリクエストを分ける
         */
        when (webViewLink) {
            is WebViewLink.NonSessionUrl -> {
                (webViewLink as WebViewLink.NonSessionUrl).run {
                    webView.loadUrl(url.toString())
                }
            }
            is WebViewLink.WithSessionLink -> {
                // Session links are loaded through loadLoginSession using the account manager and
                // environment settings.
                webView.loadLoginSession(webViewLink as WebViewLink.WithSessionLink, accountManager, environmentConfiguration)
            }
            null -> Unit
        }

        /**
         * Toolbarの設定
         */
        configureActionBarWithTitle(supportActionBar, true, null)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The share item exists only when the enable-share extra is true. Otherwise menu_share is
        // never selectable.
        if (enableShareButton) menuInflater.inflate(R.menu.menu_link_webview, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                finish()
            // Sharing uses the page currently shown, not the original link. If the WebView has no
            // URL yet, nothing is logged or started.
            R.id.menu_share -> webView.url?.let {
                actionLogger.logIndex(111010530)
                startActivity(activityIntentResolver.linkFeature.createShareIntent(it, CreatePostHintType.OTHER))
            }
        }
        // super is called for every item, including home after finish has already been called.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }


    /**
     * The item order in this string array must match the indexes 0 and 1 handled in
     * onDialogClicked.
     */
    override fun openMenu() {
        AlertDialogFragment.Builder().apply {
            itemsId = R.array.v8_activity_link_view_menu_strings
        }.build().show(supportFragmentManager, DIALOG_TAG_MENU)
    }

    /**
     * Index 0 opens the current URL in another app and index 1 copies it to the clipboard. Other
     * indexes and other dialog tags are ignored.
     */
    override fun onDialogClicked(dialogTag: String?, fragmentArgs: Bundle?, which: Int, isChecked: Boolean) {
        if (dialogTag == DIALOG_TAG_MENU) when (which) {
            0 -> webView.url?.let { url ->
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(url)
                })
            }
            1 -> webView.url?.let { copyToClipboard(this, it, 0) }
            else -> Unit
        }
    }

    override fun onDialogCancelled(dialogTag: String?, fragmentArgs: Bundle?) = Unit


    /**
     * The back key is always consumed by returning true, so the default back handling never runs.
     * back() chooses between going back in history and finishing.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean =
            if (keyCode == KeyEvent.KEYCODE_BACK) true.also { back() } else super.onKeyDown(keyCode, event)

}
