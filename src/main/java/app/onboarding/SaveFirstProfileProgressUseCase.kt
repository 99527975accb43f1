package app.onboarding

import app.preferences.AppPreferences
import app.onboarding5.TalteTecProgress
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class SaveFirstProfileProgressUseCase(
    override val dispatcher: UseCaseExecutor,
    val sharedPreferences: AppPreferences
) : ParamUseCase<TalteTecProgress?, Unit> {

    /**
     * Passing null clears the saved progress instead of storing it.
     */
    override fun buildSingle(progress: TalteTecProgress?): jc.q_2<Unit> =
        wc.a_2(ProfileProgressSaver(this, progress))
}
