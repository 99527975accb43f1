/*
 * A WebViewClient that enables JavaScript, loads the profile URL built from the identifier, and
 * sorts link navigations into actions pushed on a PublishSubject. Returning true from
 * shouldOverrideUrlLoading stops the WebView loading a link itself, which happens only when an
 * action was emitted. Its disposables forward to one DisposableGroup.
 */
package net.dorviria.ui.profileWebView

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import app.environment.EnvironmentConfiguration
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.util4.parseUri
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

class ProfileWebViewPresenter(
    private val webView: WebView,
    identifier: String,
    environmentConfiguration: EnvironmentConfiguration,
) : WebViewClient(), DisposableContainer {

    private val disposables = DisposableGroup()
    private val url = "https://profiles.example/p/${identifier}"

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    /**
     * Declared before init, so the subject already exists when the client is installed and starts
     * receiving navigations.
     */
    val actions: PublishSubject<NavigationAction> = PublishSubject.create()

    init {
        webView.settings.javaScriptEnabled = true
        webView.loadUrl(url)
        webView.webViewClient = this
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // A null url returns false and lets the WebView load it.
        val uri = url?.parseUri() ?: return false
        // Root paths of the profile host go home, its other paths load in place, anything else opens externally
        val action = when (uri.scheme) {
            "https", "http" -> when {
                // On the profile host, a root or empty path goes home and any other path loads in
                // place. For example, /p/abc/x gives null here.
                this.url.parseUri().host == uri.host -> when (uri.path) {
                    "/", "", null -> NavigationAction.ReturnHome()
                    else -> null
                }

                else -> NavigationAction.OpenExternal(uri)
            }

            "intent" -> when {
                uri.host == "app.example" -> NavigationAction.ReturnHome()
                else -> NavigationAction.OpenExternal(uri)
            }
            else -> NavigationAction.OpenExternal(uri)
        }

        // let returns Unit when an action is emitted, giving true, and returns null for a null
        // action, giving false so the page loads normally.
        return action?.let(actions::onNext) != null
    }

    /**
     * Subclasses are classes rather than objects, so each emission is a new instance, and the
     * activity matches them with is.
     */
    sealed class NavigationAction {
        class ReturnHome : NavigationAction()
        class OpenExternal(val uri: Uri) : NavigationAction()
        class Close : NavigationAction()
    }
}
