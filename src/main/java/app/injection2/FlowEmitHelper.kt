package app.injection2

import com.google.android.gms.internal.measurement.fc_2
import com.google.android.gms.internal.measurement.ic_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class FlowEmitHelper : CurrentContextProvider {

    companion object {
        // Emits the value, then stops the collection with an abort signal owned by [owner].
        @JvmStatic
        suspend fun <T> emitOrAbort(collector: FlowCollector<T>, value: T, owner: Any): Nothing {
            collector.emit(value)
            // Reached only when emit returns; the owner lets the matching collector recognise this
            // abort as its own and stop quietly.
            val abort = AbortFlowException(owner)
            throw abort
        }
    }

    override fun currentContext(): Any? = (fc_2.e.get() as ic_2).a()
}
