/*
 * Wraps one untyped owner and casts it per call: to an analytics recorder when an error event
 * arrives, or to a value source when apply is called.
 */
package app.injection2

import android.os.Bundle
import android.text.TextUtils
import app.source.ValueSource
import io.reactivex.rxjava3.functions.Function

class AnalyticsErrorListener(
    val owner: Any?,
) : ErrorEventListener, Function<Any?, Any?> {

    override fun onErrorEvent(
        tag: String?,
        eventName: String?,
        eventParams: Bundle?,
    ) {
        val recorder = owner as AnalyticsEventRecorder
        // Only an empty or null tag is accepted, and any other tag throws.
        if (!TextUtils.isEmpty(tag)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        recorder.logEventInternal("auto", "_err", eventParams, true, true, System.currentTimeMillis())
    }

    override fun apply(t: Any?): Any? {
        return (owner as ValueSource).current()
    }
}
