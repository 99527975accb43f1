/*
 * Shows a web page for creating or editing an event and returns the outcome to the calling screen.
 * The optional event id in the launching intent decides whether the create link or the edit link
 * for that event is loaded. Messages posted by the page arrive as JSON through the chrome client's
 * subject and go to dispatchIABCommand. There, a created, edited or deleted message sets RESULT_OK
 * with an EventEditResult and finishes, and an openExternalBrowser message opens a link outside
 * the app. Page title changes from the WebView client become the toolbar title. Both subscriptions
 * are disposed in onDestroy.
 */
package net.dorviria.component.onair.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import app.core.data.webview.WebViewClientBase
import app.core.data.webview.WebViewClientBase.UpdateEvent
import app.core.domain.navigation.ActivityIntentResolver
import app.core.ui.common.ViewHelper
import app.core.ui.common.ViewHelper.loadLink
import app.core.ui.common.ViewHelper.setup
import app.core.ui.common.ViewHelper.setupActionBarWithTitle
import app.core.util.env.EnvironmentConfiguration
import app.core.util.getLongValue
import app.core.util.getStringValue
import app.core.util.mapNotNull
import app.core.util.rx.dispose.AutoDisposable
import app.core.util.rx.dispose.AutoDisposeDelegate
import app.core.web.ChromeClient
import com.fasterxml.jackson.databind.JsonNode
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.onAir.EventId
import net.dorviria.domain.onAir.edit.EventEditResult
import net.dorviria.domain.webView.SessionLink
import net.dorviria.domain.webView.WebViewLink
import net.dorviria.datasource.account.EightNewAccountManager

class EditEventActivity: DaggerAppCompatActivity(), AutoDisposable by AutoDisposeDelegate() {

    /**
     * Null when the intent has no EXTRA_KEY_EVENT_ID, which selects create mode.
     */
    private val eventId: EventId? by lazy {
        intent.getParcelableExtra<EventId>(EXTRA_KEY_EVENT_ID)
    }

    @Inject lateinit var accountManager: EightNewAccountManager
    @Inject lateinit var activityIntentResolver: ActivityIntentResolver
    @Inject lateinit var environmentConfiguration: EnvironmentConfiguration

    /**
     * Each activity owns its own client instances, whose streams are subscribed in onCreate.
     */
    private val client = WebViewClientBase()
    private val chromeClient = ChromeClient()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_event)

        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar.setupActionBarWithTitle(
            showBackEnabled = true
        )

        // Without an event id a new event is created, otherwise the given one is edited
        val sessionLink = when (val eventIdValue = eventId) {
            null -> WebViewLink.WithSessionLink(SessionLink.CreateNewEvent)
            else -> WebViewLink.WithSessionLink(SessionLink.EditEvent(eventIdValue))
        }

        val webView = findViewById<WebView>(R.id.web_view)
        // The WebView is prepared and given both clients before loadLink, so the first page load
        // already reports to them.
        webView.setup()
        webView.webViewClient = client
        webView.webChromeClient = chromeClient
        // The account manager and environment configuration are passed along with the link.
        webView.loadLink(sessionLink, accountManager, environmentConfiguration)

        // hide() exposes the subject only as an Observable, so this subscriber cannot push
        // messages into it.
        autoDispose(
            chromeClient
                .messageSubject
                .hide()
                .subscribe { dispatchIABCommand(it) }
        )

        autoDispose(
            client
                .updates()
                .mapNotNull {
                    // Every update except TitleChanged maps to null and is dropped by mapNotNull.
                    when (it) {
                        is UpdateEvent.TitleChanged -> it
                        else -> null
                    }
                }
                .map { it.page.title }
                .subscribe {
                    // Title display is switched on when the page first reports a title, because
                    // setupActionBarWithTitle was called without one.
                    supportActionBar?.setDisplayShowTitleEnabled(true)
                    supportActionBar?.title = it
                }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Handles commands posted by the web page: edit results close the screen, links open in an external browser
    private fun dispatchIABCommand(node: JsonNode) {
        // The type string is matched against IabCommand.value. An unknown or missing type gives a
        // null command, and no result is set.
        val type = node.getStringValue("type")
        val command = IabCommand.values()
            .find { it.value == type }

        when (command) {
            // For example, {"type":"onair/eventCreated","payload":{"eventId":42}} yields
            // Created(EventId(42)).
            IabCommand.CREATED -> node.get("payload").getLongValue("eventId")
                .let(::EventId)
                .let { EventEditResult.Created(it) }
            IabCommand.EDITED -> node
                .get("payload").getLongValue("eventId")
                .let(::EventId)
                .let { EventEditResult.Edited(it) }
            // Relies on the id from the launching intent, so this message is only valid when an
            // existing event is being edited. In create mode the !! throws.
            IabCommand.DELETED -> EventEditResult.Deleted(eventId!!)
            null -> null
        }
            ?.let { editResult ->
                Intent()
                    .putExtra("KEY_EDIT_RESULT", editResult)
                    .let { setResult(Activity.RESULT_OK, it) }

                // The result is set before finish() so the caller receives it under
                // "KEY_EDIT_RESULT".
                finish()
            }

        // A separate check on the same message's type. Its types never overlap with the IabCommand
        // values, so at most one of the two branches acts.
        when(val chromeCommand: ChromeClient.Command? = when (node.getStringValue("type")) {
            "openExternalBrowser" ->
                ChromeClient.Command.OpenExternalBrowser(
                    link = node.get("payload")
                        .getStringValue("link")
                )
            else -> null
        }) {
            is ChromeClient.Command.OpenExternalBrowser -> ViewHelper.openExternalBrowser(this, chromeCommand.link)
            null -> Unit
        }
    }

    /**
     * Ties each edit outcome to the type string the page posts.
     */
    private enum class IabCommand(val value: String) {
        CREATED("onair/eventCreated"),
        EDITED("onair/eventEdited"),
        DELETED("onair/eventDeleted")
    }

    companion object {
        const val EXTRA_KEY_EVENT_ID = "EXTRA_KEY_EVENT_ID"
    }
}
