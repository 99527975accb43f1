package app.person.data

import android.webkit.CookieManager
import callbacks.Consumer2
import profile.PersonProfileId
import stream.ObservableOnNextAction
import streamops.CreateStream
import webview.CookieClearerCallback
import webview.WebCookieHolder

class CookieClearer(
    val target: Any,
) : Consumer2<Any?>,
    ObservableOnNextAction {
    /**
     * Emission is left to CookieClearerCallback, which receives both this and the emitter.
     */
    override fun subscribe(emitter: CreateStream.Emitter) {
        ((target as WebCookieHolder).cookieManager as CookieManager)
            .removeAllCookies(CookieClearerCallback(this, emitter))
    }

    /**
     * Each value the stream emits is stored as cachedState, which getValue returns first.
     */
    override fun accept(p1: Any?) {
        val personProfileId = p1 as PersonProfileId
        (target as PersonIdStateProvider).cachedState = personProfileId
    }
}
