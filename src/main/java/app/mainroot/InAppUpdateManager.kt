/*
 * Wraps the Play in-app update manager in two suspend queries that turn failures into false or
 * null instead of throwing.
 */
package app.mainroot

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import kotlinx.coroutines.tasks.await

class InAppUpdateManager(
    val appUpdateManager: AppUpdateManager,
) {

    suspend fun fetchUpdateAvailability(): Boolean {
        return runCatching {
            appUpdateManager.appUpdateInfo.await()
        }.mapCatching {
            // This is true only when an update is available and the flexible flow is allowed, so
            // an immediate-only update gives false.
            it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        }.getOrDefault(false)
    }

    suspend fun requestAppUpdateInfo(): AppUpdateInfo? {
        return try {
            appUpdateManager.requestAppUpdateInfo()
        } catch (e: Exception) {
            null
        }
    }

}
