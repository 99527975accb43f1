package app.skilltag

import app.api.ApiBuilder
import app.api.SkillTagApi
import jc.q_2
import app.tagging.GalriLiaSummaryRepository
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import wc.g_2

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
        return g_2(
            apiProvider
                .create(apiProvider.apiClass)
                .fetchGalriLiaSummaries()
        ) {
            galriLiaSummaryRepository.update(it)
        }
            .g {}
    }
}
