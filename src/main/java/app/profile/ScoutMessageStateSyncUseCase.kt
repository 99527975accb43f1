/*
 * Fetches the hiring option and saves its receive-scout-message setting to the store, emitting
 * Unit once exactly one response has arrived.
 */
package app.profile

import app.api.ApiBuilder
import app.api.MeApi
import app.company6.ScoutMessageStore
import io.reactivex.rxjava3.core.Single
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class ScoutMessageStateSyncUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<MeApi>,
    private val scoutMessageStateRepository: ScoutMessageStore
) : SingleUseCase<Unit> {

    override val single: Single<Unit> get() {
        // The save runs in doOnNext, before singleOrError, so a source that emits twice saves both
        // values before the Single fails.
        return apiProvider.create(apiProvider.apiClass).getHiringOption().doOnNext {
                scoutMessageStateRepository.saveReceiveScoutMessage(it)
            }.singleOrError().map {  }
    }

}
