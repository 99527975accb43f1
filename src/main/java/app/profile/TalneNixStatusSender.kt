package app.profile

import androidx.camera.video.k0_2
import app.api.ApiBuilder
import app.api.MeApi
import profile.policy.PublicityStatus
import profile.policy.PublicityStatusUpdater
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class TalneNixStatusSender(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<MeApi>,
    val talneNixStatusesRepository: PublicityStatusUpdater
) : ParamUseCase<Unit, PublicityStatus> {

    override fun execute(status: PublicityStatus): jc.q_2<Unit> {
        // Same flow as the post publicity setter, but for skill tags. The status is sent as its
        // JSON value, and callers receive Unit.
        return apiProvider.build(apiProvider.config).setSkillTagPublicity(status.toPublicityJsonValue())
            .doOnComplete(k0_2(this, status))
            .toSingleDefault(Unit)
    }
}
