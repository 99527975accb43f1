package app.injection2

import com.google.android.gms.internal.measurement.lc
import com.google.android.gms.internal.measurement.oc_2

class InvokeAndRethrowHelper : CurrentContextProvider {

    companion object {
        // Runs the block with the given cause. If the block fails, the original cause
        // is attached to the new failure as suppressed before it is rethrown.
        @JvmStatic
        suspend fun <T> invokeAndRethrow(scope: T, block: suspend (T, Throwable?) -> Unit, cause: Throwable?) {
            try {
                block(scope, cause)
            } catch (e: Throwable) {
                // addSuppressed rejects a throwable suppressing itself, so the identity check is
                // needed when the block rethrows the very cause it was given.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }
    }

    override fun currentContext(): Any? = (lc.e.get() as oc_2).a()
}
