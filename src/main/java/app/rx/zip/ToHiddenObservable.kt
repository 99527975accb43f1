package app.rx.zip

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

object ToHiddenObservable
    : Function<LiveDataBridge<*>, Observable<*>> {

    // hide() exposes the relay as a plain Observable, so subscribers cannot cast it back and push
    // values into it.
    override fun apply(it: LiveDataBridge<*>): Observable<*> =
            it.subject.hide()
}
