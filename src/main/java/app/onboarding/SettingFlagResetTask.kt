/*
 * Clears the stored OCR result through SettingFlagResetAction on the io scheduler; a new Single is
 * built on each access of single.
 */
package app.onboarding

import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class SettingFlagResetTask(
    override val dispatcher: UseCaseExecutor,
    val sharedPreferences: AppPreferences
) : SingleUseCase<Unit> {

    override val single: Single<Unit> get() =
        Single.create(SettingFlagResetAction(this)).subscribeOn(Schedulers.io())

    override val executor: UseCaseExecutor get() = dispatcher
}
