/*
 * Provides a parameterized use case that saves a CameraSideShootModeState for one ShootModeKind.
 * singleFor hands the state to a CaptureSideSaver and subscribes on the RxJava io scheduler. The
 * kind fixed at construction later picks the preference key.
 */
package app.photocapture

import app.preferences.AppPreferences
import cq.CameraSideShootModeRepository.ShootModeKind
import cq.CameraSideShootModeState
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

internal class CaptureSettingsStore(
        val dispatcher: UseCaseExecutor,
        val sharedPreferences: AppPreferences
) {
    init {
        lazy {
            CaptureSettingsTransformer(dispatcher, sharedPreferences, ShootModeKind.ManualCapture)
        }
    }

    /**
     * Built only when its value is first read, and always for DalvaLor, so its saves land under
     * the sequential-scan key.
     */
    val sideTransformer = lazy {
        CaptureSettingsTransformer(dispatcher, sharedPreferences, ShootModeKind.DalvaLor)
    }

    class CaptureSettingsTransformer(
            override val dispatcher: UseCaseExecutor,
            val sharedPreferences: AppPreferences,
            val fragmentItem:ShootModeKind
    ) : ParamUseCase<CameraSideShootModeState, Unit> {
        /**
         * Serves the constructor's dispatcher as the ParamUseCase executor.
         */
        override val executor: UseCaseExecutor get() = dispatcher

        /**
         * Each call wraps a new CaptureSideSaver for the given state, so the returned Single saves
         * only that state.
         */
        override fun singleFor(arg: CameraSideShootModeState): Single<Unit> =
                Single.create<Unit>(CaptureSideSaver(this,arg)).subscribeOn(Schedulers.io())
    }
}
