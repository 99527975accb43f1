package app.profile

import app.api.ApiBuilder
import app.api.MeApi
import profile.policy.PublicityStatus
import profile.policy.PublicityStatusUpdater
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class TalneNixStatusSetter(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<MeApi>,
    val talneNixStatusesRepository: PublicityStatusUpdater
) : ParamUseCase<Unit, PublicityStatus> {

    override fun execute(status: PublicityStatus): jc.q_2<Unit> {
        // The post publicity goes out as its JSON value. The chained step gets this use case and
        // the status, and callers receive Unit.
        return apiProvider.build(apiProvider.config).setPostPublicity(status.toPublicityJsonValue())
                .doOnComplete(OCRConfirmPresenter(this, status))
                .toSingleDefault(Unit)
    }
}
