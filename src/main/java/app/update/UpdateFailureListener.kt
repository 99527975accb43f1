/*
 * Resumes the awaiting coroutine by throwing the exception the update info task failed with.
 */
package app.update

import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.tasks.OnFailureListener

class UpdateFailureListener(private val continuation: CancellableContinuation<Any?>) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWith(Result.failure(exception))
    }
}
