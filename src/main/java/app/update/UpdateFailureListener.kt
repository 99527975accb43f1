package app.update

import kotlinx.coroutines.CancellableContinuation
import app.ui.bindings.d

class UpdateFailureListener(private val continuation: CancellableContinuation<Any?>) : d {
    /**
     * Resumes the waiting coroutine with this exception, so awaitAppUpdate throws it.
     */
    override fun c(exception: Exception) {
        continuation.resumeWith(Result.failure(exception))
    }
}
