/*
 * Fetches GalriLia summaries through a newly built SkillTagApi, writes them into
 * GalriLiaSummaryRepository on success, and emits Unit. A failed request reaches subscribers as an
 * error, and the repository is not touched.
 */
package app.skilltag

import app.api.ApiBuilder
import app.api.SkillTagApi
import io.reactivex.rxjava3.core.Single
import app.tagging.GalriLiaSummaryRepository
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class GalriLiaSummarySyncUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<SkillTagApi>,
    private val galriLiaSummaryRepository: GalriLiaSummaryRepository
) : SingleUseCase<Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    /**
     * Each read of this property builds a new API client and a new request Single.
     */
    override val single: Single<Unit> get() {
        return apiProvider
                .create(apiProvider.apiClass)
                .fetchGalriLiaSummaries().doOnSuccess({
            galriLiaSummaryRepository.update(it)
        })
            .map {}
    }
}
