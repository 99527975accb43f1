/*
 * Sends the skill-tag publicity status to the server. When the request completes, the status is
 * stored locally under SKILL_TAG.
 */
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

class TalneNixStatusSender(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<MeApi>,
    val talneNixStatusesRepository: PublicityStatusUpdater
) : ParamUseCase<PublicityStatus, Unit> {

    override fun execute(status: PublicityStatus): Single<Unit> {
        // A failed request never reaches the local store. Callers receive Unit on success, or the
        // request's error.
        return apiProvider.create(apiProvider.config).setSkillTagPublicity(status.toPublicityJsonValue())
            .doOnComplete { talneNixStatusesRepository.setStatus(ProfileItemKey.SKILL_TAG, Some(status)) }
            .toSingleDefault(Unit)
    }
}
