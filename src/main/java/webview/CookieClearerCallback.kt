package webview

import android.webkit.ValueCallback
import io.reactivex.rxjava3.core.ObservableEmitter

/** Ends the cookie-clearing stream of [clearer]: emits whether any cookie was removed, then completes. */
class CookieClearerCallback(
    private val clearer: Any,
    private val emitter: ObservableEmitter<Any>,
) : ValueCallback<Boolean> {
    override fun onReceiveValue(removed: Boolean) {
        emitter.onNext(removed)
        emitter.onComplete()
    }
}
