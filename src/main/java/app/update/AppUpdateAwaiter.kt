package app.update

import kotlinx.coroutines.suspendCancellableCoroutine
import x3.b

object AppUpdateAwaiter {
    @JvmStatic
    suspend fun awaitAppUpdate(appUpdateManager: b): Any? = suspendCancellableCoroutine { continuation ->
        val appUpdateInfoTask = appUpdateManager.b()
        // Cancellation needs no cleanup, so the handler does nothing.
        continuation.invokeOnCancellation(ThrowableCallback(UnitCallback))
        // A task that has already finished resumes right away instead of registering listeners.
        if (appUpdateInfoTask.l()) {
            if (appUpdateInfoTask.m()) {
                continuation.resumeWith(Result.success(appUpdateInfoTask.i()))
            } else {
                // A failed task is expected to carry an exception; null throws
                // NullPointerException.
                continuation.resumeWith(Result.failure(appUpdateInfoTask.h()!!))
            }
        } else {
            appUpdateInfoTask.e(SettingScanServiceInjector(continuation))
            appUpdateInfoTask.p(UpdateFailureListener(continuation))
        }
    }
}
