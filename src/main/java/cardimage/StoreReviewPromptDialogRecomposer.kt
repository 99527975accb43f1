package cardimage

import android.webkit.CookieManager
import android.webkit.ValueCallback
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import webview.WebCookieHolder

/**
 * Puts the stored Nikkei special cookie back into the WebView session before a page loads: sets
 * key=value for domain on the session's CookieManager, then emits whether it was set and completes.
 * With no stored value nothing is set and false is emitted, so the load that follows still runs.
 */
class StoreReviewPromptDialogRecomposer(
    private val session: WebCookieHolder,
    private val key: String,
    private val value: String?,
    private val domain: String,
) : ObservableOnSubscribe<Boolean> {
    override fun subscribe(emitter: ObservableEmitter<Boolean>) {
        if (value == null) {
            emitter.onNext(false)
            emitter.onComplete()
            return
        }
        (session.cookieManager as CookieManager).setCookie(domain, "$key=$value", ValueCallback { set ->
            emitter.onNext(set)
            emitter.onComplete()
        })
    }
}
