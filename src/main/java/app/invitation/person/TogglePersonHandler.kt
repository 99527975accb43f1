package app.invitation.person

import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

/**
 * Exposes the selection store so TogglePersonTask can add or remove one person per subscription.
 */
class TogglePersonHandler(
    private val dispatcher: UseCaseExecutor,
    val invitationSelectedPersonsStorage: SelectedPersonsStore,
) : ParamUseCase<PersonId> {

    override fun getExecutor(): UseCaseExecutor = dispatcher

    // Runs the toggle when subscribed
    override fun createSingle(personId: PersonId): jc.q_2<Unit> =
        Single.fromCallable(TogglePersonTask(this, personId))
}
