package app.onboarding

import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Single
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class ProfileSettingStateTask(
    private val dispatcher: UseCaseExecutor,
    val sharedPreferences: AppPreferences,
) : SingleUseCase<Unit> {

    override fun getExecutor(): UseCaseExecutor = dispatcher

    /**
     * Passes itself so the callback can reach sharedPreferences, which is why that property is
     * public.
     */
    override fun getSingle(): Single<Unit> = Single.create(PreLoginMenuCallback(this))
}
