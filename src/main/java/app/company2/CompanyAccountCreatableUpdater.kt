/*
 * Fetches the affiliated company, stores in preferences whether a company account item is needed,
 * and hands any error to HiringErrorHandler, whose result is cast to Unit.
 */
package app.company2

import app.api.ApiBuilder
import app.api.CompanyApi
import app.hiring.click.HiringErrorHandler
import app.preferences.AppPreferences
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import json.getIntOr

class CompanyAccountCreatableUpdater(
    private val sharedPreferences: AppPreferences,
    private val apiProvider: ApiBuilder<CompanyApi>,
    override val dispatcher: UseCaseExecutor
) : SingleUseCase<Unit> {
    override fun single(): Single<Unit> {
        return apiProvider.create(apiProvider.apiClass)
            .fetchAffiliatedCompany()
            .doOnSuccess {
                // Only 1 sets the flag; a missing field reads as 0 and stores false.
                sharedPreferences.isNeedToCreateCompanyAccountItem = it.getIntOr("company_account_creatable", 0) == 1
            }
            .map {
                Unit
            }
            .onErrorReturn { HiringErrorHandler().apply(it) as Unit }
    }
}
