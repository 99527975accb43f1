/*
 * Removes the first-profile-setting key via PreLoginMenuCallback, which reads this task's
 * sharedPreferences. Without subscribeOn, the removal runs on the subscribing thread.
 */
package app.onboarding

import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Single
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class ProfileSettingStateTask(
    override val dispatcher: UseCaseExecutor,
    val sharedPreferences: AppPreferences,
) : SingleUseCase<Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    override val single: Single<Unit> get() = Single.create(PreLoginMenuCallback(this))
}
