/*
 * Shows a service message in a WebView with an optional title line above it and an action bar
 * title. The three companion factories fill different extras, and onCreate chooses among an inline
 * HTML body, a remote URL, or, for notification launches with neither title nor body, fetching the
 * message by id through ServiceMessageRepository. The notification flag read in onCreate changes
 * the back key and Up button so they open the splash screen before finishing. Links tapped inside
 * the page go through IntentRouter first, and the share menu, shown only for URL content, shares
 * the WebView's current URL.
 */
package net.dorviria.ui.news

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.actionlog.ActionLogSink
import app.cardimage.AppUiUtils
import app.cardimage.WebViewUtils
import app.db.PersonRepository
import app.environment.EnvironmentConfiguration
import app.feed.post.ServiceMessagePostItem
import app.feed.post2.CreatePostHintType
import app.news.ServiceMessageRepository
import app.news2.NewsArticle
import dagger.android.support.DaggerAppCompatActivity
import intent.IntentRouter
import intent.MessageSource
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.news.ServiceMessageId
import net.dorviria.ui.splash.SplashActivity
import usecase.ProgressType

open class ServiceMessageDetailActivity : DaggerAppCompatActivity() {
    /**
     * Both views are bound in onCreate before any page load or fetch, which getServiceMessage and
     * loadPage rely on.
     */
    private lateinit var mWebView: WebView
    private lateinit var mTitleText: TextView
    /**
     * Set once in onCreate from the notification extra and read by onKeyDown and
     * onOptionsItemSelected.
     */
    private var mNotificationFlag: Boolean = false

    @Inject
    lateinit var actionLogger: ActionLogSink
    @Inject
    lateinit var activityIntentResolver: FeatureProvider
    @Inject
    lateinit var linkIntentFactory: IntentRouter
    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration
    @Inject
    lateinit var personDao: PersonRepository
    @Inject
    lateinit var loadServiceMessageUseCase: ServiceMessageRepository

    companion object {

        private const val RECEIVE_KEY_MESSAGE_ID = "RECEIVE_KEY_MESSAGE_ID"
        private const val RECEIVE_KEY_CONTENT_TITLE = "RECEIVE_KEY_CONTENT_TITLE"
        private const val RECEIVE_KEY_BODY = "RECEIVE_KEY_BODY"
        private const val RECEIVE_KEY_NOTIFICATION = "RECEIVE_KEY_NOTIFICATION"
        private const val RECEIVE_KEY_URL = "RECEIVE_KEY_URL"
        private const val RECEIVE_KEY_ACTION_BAR_TITLE = "RECEIVE_KEY_ACTION_BAR_TITLE"
        private const val RECEIVE_KEY_SHOW_SHARE = "RECEIVE_KEY_SHOW_SHARE"

        @JvmStatic
        fun newIntent(
            context: Context,
            id: ServiceMessageId?,
            content: ServiceMessagePostItem.TransitionContent?
        ): Intent {
            // The id is stored even when null. Url content stores the title, url and share flag;
            // EmbedContent stores the title and body. Any other content, or null, leaves only the
            // id. The title goes to the action bar extra rather than the content title, so
            // onCreate hides the title line for both content types.
            val intent = Intent(context, ServiceMessageDetailActivity::class.java)
            intent.putExtra(RECEIVE_KEY_MESSAGE_ID, id)
            if (content is ServiceMessagePostItem.TransitionContent.Url) {
                intent.putExtra(RECEIVE_KEY_ACTION_BAR_TITLE, content.title)
                intent.putExtra(RECEIVE_KEY_URL, content.url)
                intent.putExtra(RECEIVE_KEY_SHOW_SHARE, true)
            } else if (content is ServiceMessagePostItem.TransitionContent.EmbedContent) {
                intent.putExtra(RECEIVE_KEY_ACTION_BAR_TITLE, content.title)
                intent.putExtra(RECEIVE_KEY_BODY, content.body)
            }
            return intent
        }

        @JvmStatic
        fun newIntent(context: Context, contentTitle: String?, body: String?): Intent =
            Intent(context, ServiceMessageDetailActivity::class.java)
                .putExtra(RECEIVE_KEY_CONTENT_TITLE, contentTitle)
                .putExtra(RECEIVE_KEY_BODY, body)

        /**
         * Of the three factories, only this one sets the notification extra. If notification is
         * null, getBooleanExtra in onCreate falls back to false and no fetch or splash routing
         * happens.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            id: Long,
            serviceMessageData: NewsArticle,
            notification: Boolean?
        ): Intent =
            Intent(context, ServiceMessageDetailActivity::class.java)
                .putExtra(RECEIVE_KEY_MESSAGE_ID, ServiceMessageId(id))
                .putExtra(RECEIVE_KEY_NOTIFICATION, notification)
                .putExtra(RECEIVE_KEY_CONTENT_TITLE, serviceMessageData.title)
                .putExtra(RECEIVE_KEY_BODY, serviceMessageData.body)
    }

    private fun getServiceMessage(messageId: Long) {
        // On success the title line is filled and made visible again, since onCreate hid it when
        // the content title was null, and the body is rendered as inline HTML. On failure the user
        // is sent to the splash screen and this activity finishes.
        loadServiceMessageUseCase.executor.execute(
            loadServiceMessageUseCase,
            loadServiceMessageUseCase.fetchServiceMessage(messageId),
            { message: NewsArticle ->
                mTitleText.text = message.title
                mTitleText.visibility = View.VISIBLE
                loadPage(null, message.body)
            },
            { _: Throwable ->
                startActivity(SplashActivity.newIntent(this))
                finish()
            },
            ProgressType.DELAYED)
    }

    private fun loadPage(url: String?, body: String?) {
        // A null or empty url means the body is rendered as HTML with no base URL. Otherwise the
        // url is loaded and the body is ignored. For example, Url content from the first factory
        // takes the loadUrl branch.
        if (TextUtils.isEmpty(url)) {
            mWebView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null)
        } else {
            mWebView.loadUrl(url)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.service_message_detail_layout)

        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)

        mWebView = findViewById(R.id.service_message_detail_webview)
        WebViewUtils.appendIabUserAgent(mWebView)
        mTitleText = findViewById(R.id.service_message_detail_title_text)
        val intent = intent
        if (intent == null) {
            finish()
            return
        }

        this.mNotificationFlag = intent.getBooleanExtra(RECEIVE_KEY_NOTIFICATION, false)
        val contentTitle = intent.getStringExtra(RECEIVE_KEY_CONTENT_TITLE)
        val body = intent.getStringExtra(RECEIVE_KEY_BODY)
        val actionBarTitle = intent.getStringExtra(RECEIVE_KEY_ACTION_BAR_TITLE)
        val url = intent.getStringExtra(RECEIVE_KEY_URL)

        var fetchMessageId: Long? = null
        // Only notification launches can fetch. A launch with no title and no body, and with no id
        // either, cannot show anything, so it goes to the splash screen.
        if (mNotificationFlag) {
            val messageId: ServiceMessageId? = intent.getParcelableExtra(RECEIVE_KEY_MESSAGE_ID)
            if ((TextUtils.isEmpty(contentTitle) && TextUtils.isEmpty(body)) && messageId == null) {
                startActivity(SplashActivity.newIntent(this))
                finish()
                return
            }

            if (TextUtils.isEmpty(contentTitle) && TextUtils.isEmpty(body)) {
                // The id cannot be null here because the branch above returned when it was. The
                // fetched message later replaces the empty title and body.
                fetchMessageId = messageId!!.value
            }
        }

        if (contentTitle != null) {
            mTitleText.text = contentTitle
        } else {
            // NOTE: 空白の領域を表示しない
            mTitleText.visibility = View.GONE
        }
        // JavaScript and DOM storage are enabled, and the client is installed before either load
        // path below runs.
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        mWebView.webViewClient = object : WebViewClient() {
            private fun openUrl(uri: Uri): Boolean {
                // A link the router can map to an in-app intent is opened there. Failing that, a
                // link whose host matches the store host is handed to an external viewer. Anything
                // else returns false, so the super call decides and the WebView handles the link
                // itself.
                val intent = linkIntentFactory.resolveIntent(uri, MessageSource.ServiceMessage)
                if (intent != null) {
                    startActivity(intent)
                    return true
                }

                if (uri.host.equals("play.google.com")) {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                    return true
                }

                return false
            }

            // The String overload serves older API levels and the WebResourceRequest overload
            // serves API 24 and later, so both routes go through openUrl.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                    openUrl(Uri.parse(url)) || super.shouldOverrideUrlLoading(view, url)

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    openUrl(request.url) || super.shouldOverrideUrlLoading(view, request)
        }

        // Only the fetch path defers loading until the repository answers. Every other launch
        // renders immediately from the extras.
        if (fetchMessageId != null) {
            getServiceMessage(fetchMessageId)
        } else {
            loadPage(url, body)
        }

        val bar = supportActionBar
        AppUiUtils.setActionBarTitle(bar, actionBarTitle
                ?: getString(R.string.v8_activity_service_message_detail_title_string))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The share flag is set only by the Url-content factory, so other launches show no menu.
        if (intent.getBooleanExtra(RECEIVE_KEY_SHOW_SHARE, false)) {
            menuInflater.inflate(R.menu.menu_service_message_detail, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // For notification launches, back opens the splash screen instead of returning to whatever
        // lies beneath, and the key event is consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (mNotificationFlag)) {
            startActivity(SplashActivity.newIntent(this))
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                if (this.mNotificationFlag) {
                    startActivity(SplashActivity.newIntent(this))
                }
                // Returns true directly, so the superclass never sees the Up press.
                finish()
                return true
            }

            R.id.menu_service_message_detail_share -> {
                // The !! requires the message id extra, which the Url-content factory stores
                // alongside the share flag.
                val messageId: ServiceMessageId =
                    intent.getParcelableExtra(RECEIVE_KEY_MESSAGE_ID)!!
                actionLogger.logIdPair(111010520, messageId.value)
                // Shares the page currently shown, which may differ from the launch URL after
                // in-page navigation. An empty string is used when the WebView has no URL.
                startActivity(activityIntentResolver.linkFeature.createShareIntent(
                        mWebView.url.orEmpty(),
                        CreatePostHintType.SERVICE_MESSAGE
                ))
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
