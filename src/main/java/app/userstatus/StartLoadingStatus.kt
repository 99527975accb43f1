/*
 * Immutable snapshot of launch facts: first launch, login and update flags, the last app version,
 * the database version and the update check result.
 */
package app.userstatus

import androidx.compose.runtime.internal.StabilityInferred
import app.util4.AppVersion
import update.CheckAppUpdateResult

@StabilityInferred(parameters = 0)
data class StartLoadingStatus(
    val isFirstLaunch: Boolean,
    val isLogin: Boolean,
    val isUpdated: Boolean,
    val lastVersion: AppVersion,
    val databaseVersion: Long,
    val updateResult: CheckAppUpdateResult,
)
