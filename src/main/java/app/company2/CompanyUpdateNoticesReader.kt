/*
 * Marks company update notices as read on the server. Each access builds the API from the
 * provider's own config, calls markUpdatesRead, and turns its completion into a Unit emission;
 * errors pass through unchanged.
 */
package app.company2

import app.api.ApiBuilder
import app.api.CompanyUpdateNoticeApi
import io.reactivex.rxjava3.core.Single
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class CompanyUpdateNoticesReader(
    private val companyUpdateNoticesApiProvider: ApiBuilder<CompanyUpdateNoticeApi>,
    override val dispatcher: UseCaseExecutor,
) : SingleUseCase<Unit> {

    override val single: Single<Unit> get() {
        return companyUpdateNoticesApiProvider
            .create(companyUpdateNoticesApiProvider.config)
            .markUpdatesRead()
            .toSingleDefault(Unit)
    }
}
