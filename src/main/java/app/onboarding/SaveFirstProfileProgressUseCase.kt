/*
 * Saves or clears the first-profile setting progress. buildSingle defers the work to
 * ProfileProgressSaver, so nothing is written until the Single is subscribed.
 */
package app.onboarding

import app.preferences.AppPreferences
import app.onboarding5.TalteTecProgress
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class SaveFirstProfileProgressUseCase(
    override val dispatcher: UseCaseExecutor,
    val sharedPreferences: AppPreferences
) : ParamUseCase<TalteTecProgress?, Unit> {

    override fun buildSingle(progress: TalteTecProgress?): Single<Unit> =
        Single.create(ProfileProgressSaver(this, progress))
}
