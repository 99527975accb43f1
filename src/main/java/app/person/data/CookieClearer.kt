/*
 * Serves two roles on target. As an ObservableOnSubscribe, it removes all cookies from a
 * WebCookieHolder's CookieManager and passes the emitter to the callback. As a Consumer2, it
 * stores each PersonProfileId it receives into PersonIdStateProvider.cachedState.
 */
package app.person.data

import android.webkit.CookieManager
import callbacks.Consumer2
import profile.PersonProfileId
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import webview.CookieClearerCallback
import webview.WebCookieHolder

class CookieClearer(
    val target: Any,
) : Consumer2<Any?>,
    ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        ((target as WebCookieHolder).cookieManager as CookieManager)
            .removeAllCookies(CookieClearerCallback(this, emitter))
    }

    override fun accept(p1: Any?) {
        val personProfileId = p1 as PersonProfileId
        (target as PersonIdStateProvider).cachedState = personProfileId
    }
}
