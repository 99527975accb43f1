package app.photocapture

import app.preferences.AppPreferences
import rd.k_2
import cq.CameraSideShootModeRepository.ShootModeKind
import cq.CameraSideShootModeState
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import wc.q_2

class CaptureSettingsStore(
        val dispatcher: UseCaseExecutor,
        val sharedPreferences: AppPreferences
) {
    init {
        k_2.b {
            CaptureSettingsTransformer(dispatcher, sharedPreferences, ShootModeKind.ManualCapture)
        }
    }

    val sideTransformer = k_2.b {
        CaptureSettingsTransformer(dispatcher, sharedPreferences, ShootModeKind.DalvaLor)
    }

    /**
     * fragmentItem decides which preference key CaptureSideSaver writes for this transformer.
     */
    class CaptureSettingsTransformer(
            val dispatcher: UseCaseExecutor,
            val sharedPreferences: AppPreferences,
            val fragmentItem:ShootModeKind
    ) : ParamUseCase<CameraSideShootModeState, Unit> {
        override fun getExecutor(): UseCaseExecutor = dispatcher

        /**
         * Each call wraps a new CaptureSideSaver for the given state, so the returned q_2 saves
         * only that state.
         */
        override fun singleFor(arg: CameraSideShootModeState): q_2<Unit> =
                wc.a_2<Unit>(CaptureSideSaver(this,arg)).l(fd.a_2.c)
    }
}
