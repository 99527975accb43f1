/*
 * Extends the platform WebView client so each overridden callback runs the default handling and
 * then is republished as a typed event on one stream. Page start and finish also drive
 * loadingState, which holds whether a page load is under way. Subscribers read events through
 * eventStream. Only the view is carried, plus the url for page starts, so callback arguments such
 * as handlers, requests and errors do not reach subscribers.
 */
package observable.store

import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Message
import android.view.KeyEvent
import android.webkit.ClientCertRequest
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable

open class WebViewEvents : WebViewClient() {
    /**
     * A publish relay delivers events only to current subscribers and replays none.
     */
    private val events: PublishRelay<WebViewEvent> = PublishRelay.create()
    /**
     * Defaults to false, so a subscriber sees not loading before any page has started.
     */
    val loadingState: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Every event keeps the WebView that raised it.
     */
    abstract class WebViewEvent(val webView: WebView) {
        class LoadResourceEvent(view: WebView) : WebViewEvent(view)

        class HttpAuthRequestEvent(view: WebView) : WebViewEvent(view)

        class VisitedHistoryEvent(view: WebView) : WebViewEvent(view)

        class FormResubmissionEvent(view: WebView) : WebViewEvent(view)

        class SslErrorEvent(view: WebView) : WebViewEvent(view)

        class UnhandledKeyEvent(view: WebView) : WebViewEvent(view)

        class LoginRequestEvent(view: WebView) : WebViewEvent(view)

        class PageFinishedEvent(view: WebView) : WebViewEvent(view)

        class ScaleChangedEvent(view: WebView) : WebViewEvent(view)

        class ClientCertRequestEvent(view: WebView) : WebViewEvent(view)

        // Only page starts carry the url, which may be null.
        class PageStartedEvent(view: WebView, val url: String?) : WebViewEvent(view)
    }

    fun eventStream(): Observable<WebViewEvent> {
        // hide keeps callers from pushing into the relay themselves.
        return events.hide()
    }

    /**
     * Each override calls super first and then emits exactly one event.
     */
    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        super.doUpdateVisitedHistory(view, url, isReload)
        events.accept(WebViewEvent.VisitedHistoryEvent(view))
    }

    override fun onFormResubmission(view: WebView, dontResend: Message?, resend: Message?) {
        super.onFormResubmission(view, dontResend, resend)
        events.accept(WebViewEvent.FormResubmissionEvent(view))
    }

    override fun onLoadResource(view: WebView, url: String?) {
        super.onLoadResource(view, url)
        events.accept(WebViewEvent.LoadResourceEvent(view))
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        events.accept(WebViewEvent.PageFinishedEvent(view))
        // Emitted after the event, so event stream subscribers learn of the finish before loading
        // turns false.
        loadingState.accept(false)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        events.accept(WebViewEvent.PageStartedEvent(view, url))
        // Emitted after the start event, so loading turns true once subscribers have seen the url.
        loadingState.accept(true)
    }

    override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest?) {
        super.onReceivedClientCertRequest(view, request)
        events.accept(WebViewEvent.ClientCertRequestEvent(view))
    }

    override fun onReceivedHttpAuthRequest(view: WebView, handler: HttpAuthHandler?, host: String?, realm: String?) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
        events.accept(WebViewEvent.HttpAuthRequestEvent(view))
    }

    override fun onReceivedLoginRequest(view: WebView, realm: String?, account: String?, args: String?) {
        super.onReceivedLoginRequest(view, realm, account, args)
        events.accept(WebViewEvent.LoginRequestEvent(view))
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError?) {
        super.onReceivedSslError(view, handler, error)
        // super runs before the event is sent, and the event holds no handler, so subscribers
        // cannot act on the error from it.
        events.accept(WebViewEvent.SslErrorEvent(view))
    }

    override fun onScaleChanged(view: WebView, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
        events.accept(WebViewEvent.ScaleChangedEvent(view))
    }

    override fun onUnhandledKeyEvent(view: WebView, event: KeyEvent?) {
        super.onUnhandledKeyEvent(view, event)
        // The KeyEvent is not forwarded; subscribers only learn that a key went unhandled.
        events.accept(WebViewEvent.UnhandledKeyEvent(view))
    }
}
