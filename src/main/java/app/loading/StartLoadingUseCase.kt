/*
 * Builds the startup status for the loading screen. On the IO scheduler, single computes a
 * StartLoadingStatus from the stored versions, the first-start flag and whether an account exists.
 * For a logged-in user it then forces a reload of the user's own profile and runs the user status
 * sync, and passes the same status on. Each success is delayed by retryDelaySeconds. Errors go to
 * ClearNotificationsErrorHandler, which may rebuild the status through checkUpdateStatus.
 */
package app.loading

import android.content.Context
import app.cardimage.AppStartupHooks
import app.db.PersonRepository
import app.flag.ApplicationFlagRepository
import app.preferences.AppPreferences
import app.startup.UserStatusSyncUseCase
import app.userstatus.StartLoadingStatus
import appupdate.CheckAppUpdateUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import app.util4.AppVersion
import app.util4.getVersionName
import kotlinx.coroutines.runBlocking
import net.dorviria.datasource.account.EightNewAccountManager
import update.CheckAppUpdateResult
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import java.util.concurrent.TimeUnit

class StartLoadingUseCase(
    override val dispatcher: UseCaseExecutor,
    val eightSharedPreferences: AppPreferences,
    private val accountManager: EightNewAccountManager,
    private val loadUserStatusUsecase: UserStatusSyncUseCase,
    val airshipUtil: AppStartupHooks,
    private val context: Context,
    private val personDao: PersonRepository,
    applicationFlagRepository: ApplicationFlagRepository,
    checkAppUpdateUseCase: CheckAppUpdateUseCase,
) : SingleUseCase<StartLoadingStatus> {
    /**
     * Fixed at construction: 2 seconds when a user status is already stored, otherwise 10.
     */
    private val retryDelaySeconds: Long =
        if (eightSharedPreferences.getUserStatus() != null) 2L else 10L

    suspend fun checkUpdateStatus() = run {
        val lastVersion = AppVersion(eightSharedPreferences.applicationVersionRaw)
        val currentVersion = AppVersion(context.getVersionName())
        val firstStart = eightSharedPreferences.firstStartState
        val isLogin = accountManager.hasAccount()
        val dbVersion = eightSharedPreferences.dbVersion

        // True when the stored version string is empty or differs from the running one; stored 9.5
        // and current 10.0 give true.
        val isUpdated = lastVersion.toString().isEmpty() || currentVersion != lastVersion // アプリを更新しているか
        // Set only when this is not the first start and the update moves from below V10_VERSION to
        // at or above it.
        val modalAppUpdateStatus = CheckAppUpdateResult(firstStart.not()
                && lastVersion < CheckAppUpdateUseCase.V10_VERSION
                && currentVersion >= CheckAppUpdateUseCase.V10_VERSION
        )
        // Cleared after being read, so any later call, including the error fallback, reports
        // firstStart as false.
        if (firstStart) {
            eightSharedPreferences.firstStartState = false
        }
        StartLoadingStatus(
            firstStart,
            isLogin,
            isUpdated,
            lastVersion,
            dbVersion,
            modalAppUpdateStatus
        )
    }

    override val single: Single<StartLoadingStatus> get() {
        val localStatus: Single<StartLoadingStatus> = Single.create<StartLoadingStatus> { emitter ->
                emitter.onSuccess(runBlocking { checkUpdateStatus() } )
        }.subscribeOn(Schedulers.io())

        return localStatus.doOnSuccess {
                if (it.isLogin)
                    personDao.loadOwnProfile(forceReload = true)
            }
            .flatMap { status ->
                if (status.isLogin) {
                    // The sync result only reaches StatusRefreshListener and is then replaced by
                    // the original status.
                    loadUserStatusUsecase
                        .single
                        .subscribeOn(Schedulers.io())
                        .doOnSuccess(StatusRefreshListener(this))
                        .map { status }
                } else {
                    Single.just(status)
                }
            }
            .delay(retryDelaySeconds, TimeUnit.SECONDS)
            .onErrorReturn(ClearNotificationsErrorHandler(this))
    }
}
