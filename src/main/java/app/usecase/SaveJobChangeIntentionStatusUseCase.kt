/*
 * Saves the user's job-change intention in a fixed order. The server update runs first, and the
 * local profile status is written only after it completes. The dialog is set not to show only once
 * both steps succeed. A failure at either step ends the Single with that error and leaves the
 * dialog state unchanged.
 */
package app.usecase

import actionlog.ActionLogger
import app.cardimage.AppStartupHooks
import app.home.dialog.DialogStateHolder
import app.myprofile2.MyProfileLocalRepository
import app.network.profile.ProfileNetworkRepository
import enums.IntentType
import enums.Timeframe
import hometab.ShowState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import usecase.ProgressType
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

/**
 * Saves the own job-change intention on the server, then in the local my-profile store, and stops
 * the job-change intention dialog from showing again.
 */
class SaveJobChangeIntentionStatusUseCase(
    override val dispatcher: UseCaseExecutor,
    private val profileNetworkRepository: ProfileNetworkRepository,
    private val myProfileLocalRepository: MyProfileLocalRepository,
    private val jobChangeIntentionDialogStateRepository: DialogStateHolder,
    private val actionLogger: ActionLogger,
    private val airshipUtil: AppStartupHooks,
) : TwoParamUseCase<IntentType, Timeframe, Unit> {

    /**
     * t1 is the intention type and t2 the timeframe; only t1 is written to the local store.
     */
    override fun singleFor(t1: IntentType, t2: Timeframe): Single<Unit> =
        profileNetworkRepository.updateJobChangeIntention(t1, t2)
            .andThen(myProfileLocalRepository.updateStatus(t1))
            .doOnSuccess { jobChangeIntentionDialogStateRepository.setDialogState(ShowState.DONT_SHOW) }

    /**
     * status and timing reach singleFor as t1 and t2 through subscribeWithProgress.
     */
    fun execute(status: IntentType, timing: Timeframe, progressType: ProgressType, silent: Boolean): Disposable =
        subscribeWithProgress(status, timing, progressType, silent)
}
