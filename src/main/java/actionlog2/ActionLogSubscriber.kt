package actionlog2

import app.actionlog2.ActionLogger
import jc.q_2
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.person.PersonId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import wc.k_2

class ActionLogSubscriber(
    private val dispatcher: UseCaseExecutor,
    private val actionLogger: ActionLogger
) : TwoParamUseCase<ActionId, PersonId, Unit> {
    /**
     * Sends the given action for the given person through the action logger; the result carries
     * only Unit.
     */
    override fun execute(actionId: ActionId, personId: PersonId): q_2<Unit> {
        return k_2<Unit> {
            actionLogger.send(actionId, personId)
        }.l(fd.a_2.c)
    }

    override val executor get() = dispatcher
}
