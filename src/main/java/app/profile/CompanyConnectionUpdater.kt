/*
 * Moves a company connection to a new position. CompanyConnectionFetcher sends the change to the
 * server, and CompanyConnectionSaveTask records it in Realm only after that request completes.
 */
package app.profile

import app.api.ApiBuilder
import app.api.CompanyApi
import app.company6.CompanyListMapper
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single

class CompanyConnectionUpdater(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<CompanyApi>,
    val companyConnectionRepository: CompanyListMapper
) : TwoParamUseCase<String, Int, Unit> {
    override fun execute(companyConnectionId: String, position: Int): Single<Unit> {
        // The work runs on the io scheduler. If the request fails, the local save is skipped and
        // the Single fails.
        return Observable.just(Unit).observeOn(Schedulers.io())
                .flatMapCompletable(CompanyConnectionFetcher<Unit, Any>(this, companyConnectionId, position))
                .doOnComplete(CompanyConnectionSaveTask(this, companyConnectionId, position))
                .toSingleDefault(Unit)
    }
}
