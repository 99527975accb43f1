package app.skilltag

import app.api.ApiBuilder
import app.api.SkillTagApi
import jc.q_2
import app.tagging.GalriLiaSummaryRepository
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class GalriLiaSummarySyncUseCase(
    private val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<SkillTagApi>,
    private val galriLiaSummaryRepository: GalriLiaSummaryRepository
) : SingleUseCase<Unit> {

    override fun getExecutor(): UseCaseExecutor = dispatcher

    /**
     * Unlike the skill tag groups sync, there is no emptiness check; the summaries are fetched and
     * passed to update on every call.
     */
    override fun getSingle(): q_2<Unit> {
        return apiProvider
                .create(apiProvider.apiClass)
                .fetchGalriLiaSummaries().doOnSuccess({
            galriLiaSummaryRepository.update(it)
        })
            .map {}
    }
}
