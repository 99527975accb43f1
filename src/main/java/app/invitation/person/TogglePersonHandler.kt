/*
 * Use case that flips one person's selected state on the injected dispatcher; each call to
 * singleFor wraps a new task for that id.
 */
package app.invitation.person

import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class TogglePersonHandler(
    override val dispatcher: UseCaseExecutor,
    val invitationSelectedPersonsStorage: SelectedPersonsStore,
) : ParamUseCase<PersonId, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    // Runs the toggle when subscribed
    override fun singleFor(personId: PersonId): Single<Unit> =
        Single.fromCallable(TogglePersonTask(this, personId))
}
