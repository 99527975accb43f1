package app.profile

import app.api.ApiBuilder
import app.api.MeApi
import io.reactivex.rxjava3.core.Single
import option.Some
import profile.policy.ProfileItemKey
import profile.policy.PublicityStatus
import profile.policy.PublicityStatusUpdater
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class TalneNixStatusSetter(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<MeApi>,
    val talneNixStatusesRepository: PublicityStatusUpdater
) : ParamUseCase<PublicityStatus, Unit> {

    override fun execute(status: PublicityStatus): Single<Unit> {
        // The post publicity goes out as its JSON value. On completion the status is stored
        // locally, and callers receive Unit.
        return apiProvider.create(apiProvider.config).setPostPublicity(status.toPublicityJsonValue())
                .doOnComplete { talneNixStatusesRepository.setStatus(ProfileItemKey.POST, Some(status)) }
                .toSingleDefault(Unit)
    }
}
