/*
 * Fetches a company item by id from the hiring API, saves the returned JSON into the local source,
 * and emits Unit.
 */
package app.valvilia

import app.api.ApiBuilder
import app.api.HiringApi
import app.domain.notice.CompanyValviLiaSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.domain.company.valviLia.CompanyValviLiaId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class ValviLiaDetailRepository(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<HiringApi>,
    private val repository: CompanyValviLiaSource,
) : ParamUseCase<CompanyValviLiaId, Unit> {

    fun loadCached(param: CompanyValviLiaId): Disposable {
        throw NullPointerException()
    }

    /**
     * A new API instance is built from the client on every call; the update runs only on success
     * and before the JSON is discarded, so a failed request leaves the source untouched.
     */
    override fun singleFor(companyValviLiaId: CompanyValviLiaId): Single<Unit> =
        apiProvider.create(apiProvider.client).fetchCompanyValviLia(companyValviLiaId.value)
            .doOnSuccess { repository.update(it) }
            .map(DiscardJsonMapper)
}
