/*
 * Shows a news detail page in a WebView, loaded through a login session for the SessionLink passed
 * as an intent extra, and turns clicks inside the page into native screens. The chrome client
 * reports load progress to a progress bar and forwards JSON messages posted by the page. Each
 * message's type field maps to a NewsDetailAction that opens a person, event detail or report
 * screen with an id read from its payload. A separate WebViewEvents client streams page start and
 * finish events, which show the progress bar, then set the toolbar title from the page and hide
 * the bar. Each subscription is chained with autoDispose, and onDestroy calls dispose() on the
 * delegated DisposableGroup.
 */
package net.dorviria.component.main.news

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import app.cardimage.AppUiUtils
import app.cardimage.EightIabChromeClient
import app.cardimage.WebViewUtils
import app.environment.EnvironmentConfiguration
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import rxutil.mapValues
import dagger.android.support.DaggerAppCompatActivity
import enums.UserRelation
import feedtype.FeedType
import intents.FeatureProvider
import javax.inject.Inject
import json.getRequiredLong
import json.getRequiredString
import json.requireNonNullValue
import net.dorviria.R
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.onAir.report.DravaTorId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.webView.SessionLink
import net.dorviria.domain.webView.WebViewLink
import observable.store.WebViewEvents
import onair4.ChannelType

class NewsDetailEventAttendedActivity : DaggerAppCompatActivity(),
    DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var accountManager: EightNewAccountManager

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    internal val progressBar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }
    /**
     * Created eagerly because onCreate installs it as the web view client and subscribes twice to
     * its event stream.
     */
    private val client: WebViewEvents = WebViewEvents()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail_event_attended)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.configureActionBarWithTitle(supportActionBar, true)
        // WebChromeClient reports progress from 0 to 100, so this maximum lets newProgress be
        // passed to the bar unchanged.
        progressBar.max = 100
        val chromeClient = object : EightIabChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.setProgress(newProgress, true)
            }
        }
        val webView = findViewById<WebView>(R.id.web_view)!!
        WebViewUtils.appendIabUserAgent(webView)
        webView.webViewClient = client
        webView.webChromeClient = chromeClient
        // The SessionLink extra is required; a missing one throws from requireNonNullValue before
        // anything loads.
        WebViewUtils.loadLoginSession(
            webView = webView,
            link = WebViewLink.WithSessionLink(
                kind = intent.getParcelableExtra<SessionLink>(EXTRA_KEY_SESSION_LINK).requireNonNullValue()
            ),
            accountManager = accountManager,
            environmentConfiguration = environmentConfiguration
        )

        // IAB からイベントを受け取る
        run {
            // hide() conceals the identity of the source, so subscribers cannot cast it back and
            // push messages into it.
            val events = chromeClient.jsonMessages.hide()
            events.subscribe(
                { jsonNode ->
                    try {
                    // For example, a message with type "onair/eventAttendedNewsEventTitleClick"
                    // and payload {eventId: 5} resolves to EVENT_TITLE and opens the event detail
                    // for OnAirEventId 5 with the news channel as source.
                    val action = NewsDetailAction.from(getRequiredString("type", jsonNode))
                    when (action) {
                        NewsDetailAction.CONFIRM -> {
                            startActivity(
                                activityIntentResolver.paymentFeature.newPersonIntent(
                                    personId = PersonId(value = getRequiredLong("personId", jsonNode["payload"])),
                                    personKind = UserRelation.EIGHT_USER
                                )
                            )
                        }
                        NewsDetailAction.EVENT_TITLE -> {
                            startActivity(
                                activityIntentResolver.knowledgeFeature.createEventDetailIntent(
                                    onAirEventId = OnAirEventId(value = getRequiredLong("eventId", jsonNode["payload"])),
                                    viewType = EventDetailViewType.Default,
                                    source = ChannelType.NewsChannel
                                )
                            )
                        }
                        NewsDetailAction.REPORT_TITLE -> {
                            startActivity(
                                activityIntentResolver.knowledgeFeature.createDravaTorIntent(
                                    dravaTorId = DravaTorId(reportId = getRequiredLong("reportId", jsonNode["payload"])),
                                    source = FeedType.NotificationFeedType
                                )
                            )
                        }
                    }
                    } catch (e: Exception) {
                        // A message with an unknown type or without the expected id is skipped.
                    } }
            ).autoDispose()
        }

        // ページローディング開始時にプログレスバーを表示する
        client.eventStream()
            .mapValues { success -> success as? WebViewEvents.WebViewEvent.PageStartedEvent }
            .subscribe { progressBar.visibility = View.VISIBLE }
            .autoDispose()

        // ページ表示後にタイトルを更新する
        client.eventStream()
            .mapValues { success -> success as? WebViewEvents.WebViewEvent.PageFinishedEvent }
            .map { it.webView.title!! }
            .subscribe {
                // Each finished page replaces the toolbar title with the web page's own title and
                // hides the progress bar shown when that page started.
                supportActionBar?.setDisplayShowTitleEnabled(true)
                supportActionBar?.title = it
                progressBar.visibility = View.GONE
            }
            .autoDispose()
    }

    /**
     * dispose() comes from the delegated DisposableGroup.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * The toolbar's up button finishes the activity, returning to the screen that launched it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * from matches the type string exactly, case included. Any other string makes
     * requireNonNullValue throw, and the subscriber in onCreate catches that.
     */
    enum class NewsDetailAction(val value: String) {
        CONFIRM("onair/eventAttendedNewsConfirmClick"),
        EVENT_TITLE("onair/eventAttendedNewsEventTitleClick"),
        REPORT_TITLE("onair/reportArchiveVideoWatchedNewsReportTitleClick");

        companion object {
            fun from(type: String): NewsDetailAction {
                return entries.firstOrNull { it.value == type }.requireNonNullValue()
            }
        }
    }

    companion object {
        private const val EXTRA_KEY_SESSION_LINK = "EXTRA_KEY_SESSION_LINK"
    }
}
