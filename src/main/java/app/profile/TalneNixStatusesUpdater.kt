package app.profile

import app.api.ApiBuilder
import app.api.ProfileApi
import profile.policy.PublicityStatusUpdater
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class TalneNixStatusesUpdater(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<ProfileApi>,
    val talneNixStatusesRepository: PublicityStatusUpdater
) : ParamUseCase<Unit, Map<String, Int>> {

    /**
     * Sends the whole statuses map to the server, then passes the same map to
     * TalneNixStatusesSaveAction. Callers receive only Unit.
     */
    override fun execute(statuses: Map<String, Int>): jc.q_2<Unit> {
        return wc.j_2(
            wc.k_2(CompanyCountStore(statuses)),
            mc.h_2<Map<*, *>, Any> { apiProvider.build(apiProvider.config).updateTalneNixStatuses(it) }
        )
            .d(TalneNixStatusesSaveAction(statuses, this))
            .g(Unit)
    }
}
