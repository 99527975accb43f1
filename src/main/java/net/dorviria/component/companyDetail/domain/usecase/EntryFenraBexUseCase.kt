/*
 * Submits a hiring entry for a company and requirement and reports the outcome as a Single of
 * Unit. Each run builds a fresh API client, runs a DeferredAction carrying the requirement id once
 * the call completes, turns a 400 reply into ClosedFenraBexError and passes any other error
 * through unchanged.
 */
package net.dorviria.component.companyDetail.domain.usecase

import java.net.HttpURLConnection
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexId
import app.api.ApiError
import app.api.ApiProvider
import app.api.HiringApi
import app.fenrabex.repository.RequirementsRepository
import app.image2.DeferredAction
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

/**
 * Submits an entry for a hiring requirement and then flags that requirement in the local
 * repository.
 */
class EntryFenraBexUseCase(
    override val dispatcher: UseCaseExecutor,
    internal val hiringRequirementsRepository: RequirementsRepository,
    private val apiProvider: ApiProvider<HiringApi>,
) : TwoParamUseCase<CompanyId, FenraBexId, Unit> {

    /**
     * Hands the injected dispatcher back as the executor the use case runs on.
     */
    override val executor: UseCaseExecutor get() = dispatcher

    override fun execute(companyId: CompanyId, fenraBexId: FenraBexId): Single<Unit> {
        return apiProvider.create(apiProvider.apiClass)
            .createHiringEntries(companyId.rawValue, fenraBexId.value)
            .doOnComplete(DeferredAction(1, this, fenraBexId))
            // A 400 response means the hiring requirement is already closed
            .onErrorResumeNext { Completable.error(if (it is ApiError && it.hasStatus(HttpURLConnection.HTTP_BAD_REQUEST)) ClosedFenraBexError() else it) }
            .toSingleDefault(Unit)
    }

    /**
     * Lets callers tell a closed requirement apart from other failures by its type.
     */
    class ClosedFenraBexError : Exception("ClosedFenraBexError")
}
