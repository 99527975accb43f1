package app.country3

import app.preferences.AppPreferences
import app.label2.LabelRemovalTask
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class CountryCodeStore(override val dispatcher: UseCaseExecutor, val sharedPreferences: AppPreferences)
    : ParamUseCase<String, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    /**
     * Builds a new LabelRemovalTask with this store and the given code on each call.
     */
    override fun singleFor(countryCode: String): jc.q_2<Unit> = Single.create(LabelRemovalTask(this, countryCode))
}
