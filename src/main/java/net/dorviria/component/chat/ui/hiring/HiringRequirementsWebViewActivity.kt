/*
 * Shows hiring requirements HTML in a WebView with JavaScript enabled, and turns taps on links
 * under the requirements path into an entry request. onCreate starts the load for the hash from
 * the launch intent. It then subscribes to the shared use-case event stream, filtered by use case,
 * and to page-start events from its WebView client. The loaded HTML is kept so the page can be
 * drawn again after a link navigation. The result and error dialogs carry tags that make the
 * dialog callback close the activity, and every subscription is disposed in onDestroy.
 */
package net.dorviria.component.chat.ui.hiring

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.cardimage.AppUiUtils
import app.environment.EnvironmentConfiguration
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import rxutil.mapValues
import app.util4.Preconditions
import dagger.android.support.DaggerAppCompatActivity
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import app.api.status.IdRequestSource as EntryRequirementUseCase
import app.api.status.HashRequestSource
import observable.store.WebViewEvents
import observable.store.WebViewEvents.WebViewEvent
import usecase.UseCase
import usecase.UseCaseExecutor

class HiringRequirementsWebViewActivity : DaggerAppCompatActivity(),
    DisposableContainer by DisposableGroup(),
    AlertDialogFragment.DialogCallbacks {

    companion object {
        /**
         * Intent extra key that newIntent writes and the lazy hash property reads.
         */
        private const val RECEIVE_KEY_HASH = "RECEIVE_KEY_HASH"
        private const val DIALOG_TAG_APPLIED = "DIALOG_TAG_APPLIED"
        private const val DIALOG_TAG_ERROR = "DIALOG_TAG_ERROR"

        @JvmStatic
        fun newIntent(context: Context, hash: String): Intent {
            return Intent(context, HiringRequirementsWebViewActivity::class.java).apply {
                putExtra(RECEIVE_KEY_HASH, hash)
            }
        }
    }

    /**
     * Computed on first access, so environmentConfiguration must already be set by then; no
     * separator is added after the base URL.
     */
    private val requirementsPath: String by lazy { environmentConfiguration.baseUrl + "requirements/" }

    private val hash: String by lazy {
        val extra = intent.getStringExtra(RECEIVE_KEY_HASH)
        Preconditions.checkNotNull(extra)
        extra
    }
    internal val webView: WebView by lazy { findViewById<WebView>(R.id.activity_hiring_requirements_webview) }
    /**
     * This same instance is set as the WebView's client in onCreate, so its event stream reports
     * that WebView's page starts.
     */
    private val webViewClient: WebViewEvents by lazy { WebViewEvents() }

    lateinit var useCaseDispatcher: UseCaseExecutor
    internal lateinit var loadRequirementsUseCase: HashRequestSource
    internal lateinit var entryRequirementUseCase: EntryRequirementUseCase
    lateinit var environmentConfiguration: EnvironmentConfiguration

    /**
     * Holds the last HTML from the load use case. It stays null until then, so a link tap before
     * loading only starts the entry and draws nothing.
     */
    private var htmlContent: String? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_hiring_requirements_webview)
        setSupportActionBar(this.findViewById(R.id.tool_bar))
        supportActionBar?.let {
            AppUiUtils.configureActionBarWithTitle(it, true, "")
        }

        webView.webViewClient = webViewClient
        webView.webChromeClient = object : WebChromeClient() {
            // The JavaScript result is confirmed right away, so the page's script goes on without
            // waiting for the dialog. Returning true marks the alert as handled.
            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                AlertDialogFragment.Builder()
                    .apply { this.message = message }
                    .build()
                    .show(supportFragmentManager, "")

                result?.confirm()
                return true
            }

            // The JavaScript result stays pending until the user picks a button: OK confirms it
            // and Cancel cancels it.
            override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                AlertDialog.Builder(this@HiringRequirementsWebViewActivity)
                    .setMessage(message)
                    .setPositiveButton(R.string.v8_dialog_button_ok_string, { _, _ -> result?.confirm() })
                    .setNegativeButton(R.string.v8_dialog_button_cancel_string, { _, _ -> result?.cancel() })
                    .create()
                    .show()
                return true
            }

            // A non-null page title replaces the empty title set in onCreate.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                if (title != null) {
                    supportActionBar?.let {
                        AppUiUtils.configureActionBarWithTitle(it, true, title)
                    }
                }
            }
        }

        webView.settings.javaScriptEnabled = true

        val hash = this.hash
        // Starts the load for the launch hash; its outcome arrives through
        // useCaseDispatcher.events below.
        loadRequirementsUseCase.subscribe(hash)

        // Events from all use cases share this stream, so each subscription keeps only the events
        // of the use case instance it owns.
        useCaseDispatcher.events
            .filter { it.useCase == loadRequirementsUseCase }
            .subscribe {
                when (it) {
                    is UseCase.UseCaseEvent.SuccessEvent<*> -> {
                        // A success result is cast to String and drawn as HTML data with a null
                        // base URL.
                        val content = it.result as String
                        htmlContent = content
                        htmlContent?.let { webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null) }
                    }
                    is UseCase.UseCaseEvent.ErrorEvent -> {
                        // Uses DIALOG_TAG_ERROR, so clicking this dialog finishes the activity.
                        showErrorMessage()
                    }
                    else -> Unit
                }
            }
            .autoDispose()

        useCaseDispatcher.events
            .filter { it.useCase == entryRequirementUseCase }
            .subscribe {
                // Only success is shown; every other entry event is ignored.
                if (it is UseCase.UseCaseEvent.SuccessEvent<*>) {
                    showAppliedMessage(it.result as EntryRequirementUseCase.ApplyResult)
                }
            }
            .autoDispose()

        // A tapped requirements link triggers the entry and redisplays the loaded page
        webViewClient.eventStream()
            .mapValues { (it as? WebViewEvent.PageStartedEvent)?.url }
            .filter { isRequirementsLink(it) }
            .subscribe {
                entryRequirementUseCase.subscribe(extractRequirementsId(it))
                htmlContent?.let { webView.loadDataWithBaseURL(null, it, "text/html", "UTF-8", null) }
            }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription that onCreate registered with autoDispose.
        dispose()
    }

    override fun onDialogClicked(tag: String?, args: Bundle?, which: Int, hasCheck: Boolean) {
        // Any button on the applied or error dialog ends the screen; dialogs with other tags leave
        // it open.
        if (tag == DIALOG_TAG_APPLIED || tag == DIALOG_TAG_ERROR) {
            finish()
        }
    }

    override fun onDialogCancelled(tag: String?, args: Bundle?) = Unit

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home/up item closes the screen; other items return false and stay unhandled.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return false
    }

    private fun isRequirementsLink(url: String): Boolean {
        return url.startsWith(requirementsPath)
    }

    private fun extractRequirementsId(url: String): String {
        // replace removes every occurrence of the prefix, not only the leading one, and a trailing
        // slash makes the last segment empty.
        return url.replace(requirementsPath, "").split("/").last()
    }

    private fun showAppliedMessage(result: EntryRequirementUseCase.ApplyResult) {
        // Picks a message for each of the three ApplyResult cases; all of them share
        // DIALOG_TAG_APPLIED, so any of them closes the screen when clicked.
        val message = when (result) {
            EntryRequirementUseCase.ApplyResult.Success -> {
                R.string.v8_activity_hiring_requirements_web_view_applied_message
            }
            EntryRequirementUseCase.ApplyResult.AlreadyApplied -> {
                R.string.v8_activity_hiring_requirements_web_view_already_applied_message
            }
            EntryRequirementUseCase.ApplyResult.RequirementExpired -> {
                R.string.v8_activity_hiring_requirements_web_view_requirement_expired_message
            }
        }
        AlertDialogHelper.showMessage(supportFragmentManager, message, DIALOG_TAG_APPLIED)
    }

    private fun showErrorMessage() {
        AlertDialogHelper.showMessage(
            supportFragmentManager,
            R.string.v8_activity_hiring_requirements_web_view_load_error_message,
            DIALOG_TAG_ERROR
        )
    }
}
