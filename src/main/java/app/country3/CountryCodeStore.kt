/*
 * Use case whose Single saves a country code to preferences and exposes the injected dispatcher as
 * its executor.
 */
package app.country3

import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class CountryCodeStore(override val dispatcher: UseCaseExecutor, val sharedPreferences: AppPreferences)
    : ParamUseCase<String, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    /**
     * Stores the chosen country code as the current one when subscribed.
     */
    override fun singleFor(countryCode: String): Single<Unit> =
        Single.fromCallable { sharedPreferences.putString(SharedPreferenceKey.SHARED_KEY_COUNTRY_CODE, countryCode) }
}
