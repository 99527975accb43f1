/*
 * Use case that pushes the given display state into the repository as soon as singleFor is called,
 * then returns Unit.
 */
package app.birthdate3

import app.birthdate2.DisplayState
import app.birthdate2.DisplayStateRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class BirthdateRegisterDialogSubmitter constructor(
    override val dispatcher: UseCaseExecutor,
    private val birthdateRegisterDialogStateRepository: DisplayStateRepository,
) : ParamUseCase<DisplayState, Unit>{

    override fun singleFor(arg: DisplayState): Single<Unit> {
        birthdateRegisterDialogStateRepository.publish(arg)
        // The Single is already complete, because publishing happened before it was created.
        return Single.just(Unit)
    }

}
