/*
 * Bridges ActionCallback to a coroutine: a reported result resumes the waiting continuation with
 * that ActivityModule.
 */
package app.actions

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class ContinuationResumer(private val continuation: CancellableContinuation<ActivityModule>) : ActionCallback {
    override fun onResult(preConnection: PreConnection, result: ActivityModule) {
        continuation.resume(result)
    }
}
