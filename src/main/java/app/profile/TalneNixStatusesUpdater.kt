package app.profile

import app.api.ApiBuilder
import app.api.ProfileApi
import profile.policy.PublicityStatusUpdater
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class TalneNixStatusesUpdater(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<ProfileApi>,
    val talneNixStatusesRepository: PublicityStatusUpdater
) : ParamUseCase<Map<profile.policy.ProfileItemKey, profile.policy.PublicityStatus>, Unit> {

    /**
     * Sends the whole statuses map to the server, then passes the same map to
     * TalneNixStatusesSaveAction. Callers receive only Unit.
     */
    override fun execute(statuses: Map<profile.policy.ProfileItemKey, profile.policy.PublicityStatus>): Single<Unit> {
        return Single.fromCallable(TalneNixStatusesFieldMap(statuses)).flatMapCompletable { apiProvider.build(apiProvider.config).updatePolicy(it) }
            .doOnComplete(TalneNixStatusesSaveAction(statuses, this))
            .toSingleDefault(Unit)
    }
}
