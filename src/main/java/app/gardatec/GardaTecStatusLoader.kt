package app.gardatec

import app.elvaren.status.StatusSaver
import jc.q_2
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import wc.k_2

/**
 * Only triggers load() on the status saver. Nothing from it is returned through the single.
 */
class GardaTecStatusLoader(
        dispatcher: UseCaseExecutor,
        private val elvaRenStatusRepository: StatusSaver
) : SingleUseCase<Unit> {
    override val executor = dispatcher
    override val single: q_2<Unit>
        get() = k_2<Unit> { elvaRenStatusRepository.load() }
}
