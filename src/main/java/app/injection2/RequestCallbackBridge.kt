/*
 * Adapts one held target to three callback shapes. The request callback passes all five arguments
 * unchanged to a va_2 target. The consumer stores each Option as the on-air event source's state.
 * The function maps a Unit signal to the target itself.
 */
package app.injection2

import app.injection2.va_2
import app.injection2.x3_2
import onair.ui.OnAirEventSource
import option.Option
import enums.IntentType
import java.io.IOException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class RequestCallbackBridge(val target: Any?) : x3_2, Consumer<Any>, Function<Any, Any> {

    override fun a(name: String?, status: Int, error: IOException?, body: ByteArray?, headers: Map<*, *>?) {
        (target as va_2).O(name, status, error, body, headers)
    }

    override fun accept(o: Any) {
        o as Option<Any>
        (target as OnAirEventSource).state = o
    }

    override fun apply(o: Any): IntentType? {
        o as Unit
        // Returns the same held value on every call, or null when target is null.
        return target as IntentType?
    }
}
