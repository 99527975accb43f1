/*
 * Use case that changes the user's country on the server and then brings the locally known user
 * status in line with it.
 */
package app.country3

import app.api.ApiBuilder
import app.api.MeApi
import app.preferences.AppPreferences
import app.startup.UserStatusSyncUseCase
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class CountryInfoRepository(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<MeApi>,
    private val loadUserStatusUseCase: UserStatusSyncUseCase,
    val sharedPreferences: AppPreferences
) : TwoParamUseCase<String, Boolean, Unit> {

    /**
     * The local update or status reload starts only after setCountry completes, so a failed
     * request leaves local state untouched; either branch's result is discarded by ToUnitMapper2.
     */
    override fun singleFor(county: String, fetchProfile: Boolean): Single<Unit> = apiProvider
        .create(apiProvider.errorHandler)
        .setCountry(county)
        .andThen(if (fetchProfile) loadUserStatusUseCase.single else Single.create(CountryCodeEmitter(this, county)))
        .map(ToUnitMapper2)

    override val executor: UseCaseExecutor get() = dispatcher
}
