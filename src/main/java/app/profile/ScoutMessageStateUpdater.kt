package app.profile

import app.api.ApiBuilder
import app.api.MeApi
import app.company6.ScoutMessageStore
import app.fenrabex.recommend.RecommendationResponse
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class ScoutMessageStateUpdater(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<MeApi>,
    private val scoutMessageStateRepository: ScoutMessageStore,
) : ParamUseCase<RecommendationResponse, Unit> {

    /**
     * An UNKNOWN response returns Unit at once. Otherwise each value the request emits is passed
     * to scoutMessageStateRepository.saveReceiveScoutMessage, and callers only ever receive Unit.
     */
    override fun execute(arg: RecommendationResponse): Single<Unit> {
        // An unknown state is not sent to the server
        if (arg == RecommendationResponse.UNKNOWN) return Single.just(Unit)
        val request = apiProvider.build(apiProvider.config).setReceiveScoutMessage(arg.value)
        return request.doOnNext({ scoutMessageStateRepository.saveReceiveScoutMessage(it) })
            .singleOrError()
            .map { Unit }
    }
}
