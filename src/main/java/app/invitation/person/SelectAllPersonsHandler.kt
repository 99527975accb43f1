/*
 * Use case that selects or clears every candidate. Passing true copies all candidate ids into the
 * selection, and passing false empties it; the work runs on the injected dispatcher.
 */
package app.invitation.person

import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class SelectAllPersonsHandler(
    override val dispatcher: UseCaseExecutor,
    val invitationCandidatePersonsStorage: CandidatePersonsStorage,
    val invitationSelectedPersonsStorage: SelectedPersonsStore,
) : ParamUseCase<Boolean, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    // Runs the selection update when subscribed
    override fun singleFor(param: Boolean): Single<Unit> = Single.fromCallable(SelectAllPersonsTask(this, param))
}
