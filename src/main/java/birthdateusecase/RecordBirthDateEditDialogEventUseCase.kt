package birthdateusecase

import app.birthdate2.DisplayState
import app.birthdate2.DisplayStateRepository
import app.usecase.event2.RecordUserEventUseCase
import io.reactivex.rxjava3.core.Single
import usecase.SingleUseCase
import usecase.UseCaseExecutor

/**
 * Records that the birthday input navigation was read, then stops showing it: the register
 * dialog state becomes NOT_DISPLAY once the server has the event.
 */
class RecordBirthDateEditDialogEventUseCase(
    override val dispatcher: UseCaseExecutor,
    private val recordUserEventUseCase: RecordUserEventUseCase,
    private val birthdateRegisterDialogStateRepository: DisplayStateRepository,
) : SingleUseCase<Unit> {

    override val single: Single<Unit>
        get() = recordUserEventUseCase
            .singleFor(RecordUserEventUseCase.UserEvent.RECORD_BIRTH_DATE_EDIT_DIALOG_READ)
            .doOnSuccess { birthdateRegisterDialogStateRepository.publish(DisplayState.NOT_DISPLAY) }
}
