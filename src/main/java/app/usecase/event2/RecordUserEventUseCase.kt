/*
 * Sends a user event's code string to MeApi and emits Unit when the call completes; the enum
 * defines which events exist and what each sends.
 */
package app.usecase.event2

import api.ApiProvider
import app.api.MeApi
import io.reactivex.rxjava3.core.Single
import usecase.ParamUseCase
import usecase.UseCaseDispatcher

class RecordUserEventUseCase(
    private val apiProvider: ApiProvider<MeApi>,
    override val dispatcher: UseCaseDispatcher
): ParamUseCase<RecordUserEventUseCase.UserEvent, Unit> {
    override val executor: UseCaseDispatcher get() = dispatcher

    override fun singleFor(event: RecordUserEventUseCase.UserEvent): Single<Unit> =
        apiProvider.create(apiProvider.config).sendEvent(event.code).toSingle({ Unit })

    /**
     * The server receives the constructor string, not the constant name:
     * RECORD_BIRTH_DATE_EDIT_DIALOG_READ sends birthday_input_navi_read.
     */
    enum class UserEvent(val code: String) {
        JOB_DESCRIPTION_NAVI_READ("job_description_navi_read"),
        UNREAD_MESSAGE_NAVI_READ("unread_message_navi_read"),
        RECORD_BIRTH_DATE_EDIT_DIALOG_READ("birthday_input_navi_read"),
    }
}
