/*
 * A use case whose Single calls load on the status saver and emits Unit. The getter builds a new
 * Single on each read, and fromCallable defers the load until subscription.
 */
package app.gardatec

import app.elvaren.status.StatusSaver
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class GardaTecStatusLoader(
        dispatcher: UseCaseExecutor,
        private val elvaRenStatusRepository: StatusSaver
) : SingleUseCase<Unit> {
    override val executor = dispatcher
    override val single: Single<Unit>
        get() = Single.fromCallable<Unit>({ elvaRenStatusRepository.load() })
}
