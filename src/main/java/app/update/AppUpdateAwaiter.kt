/*
 * Turns the Play Core app update info task into a suspending call that returns the task result or
 * throws its exception.
 */
package app.update

import kotlinx.coroutines.suspendCancellableCoroutine
import com.google.android.play.core.appupdate.AppUpdateManager

object AppUpdateAwaiter {
    @JvmStatic
    suspend fun awaitAppUpdate(appUpdateManager: AppUpdateManager): Any? = suspendCancellableCoroutine { continuation ->
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // Cancellation runs a no-op, so the underlying task keeps running.
        continuation.invokeOnCancellation(ThrowableCallback(UnitCallback))
        // A task that has already finished resumes at once. Otherwise the success and failure
        // listeners resume the continuation later.
        if (appUpdateInfoTask.isComplete) {
            if (appUpdateInfoTask.isSuccessful) {
                continuation.resumeWith(Result.success(appUpdateInfoTask.result))
            } else {
                continuation.resumeWith(Result.failure(appUpdateInfoTask.exception!!))
            }
        } else {
            appUpdateInfoTask.addOnSuccessListener(SettingScanServiceInjector(continuation))
            appUpdateInfoTask.addOnFailureListener(UpdateFailureListener(continuation))
        }
    }
}
