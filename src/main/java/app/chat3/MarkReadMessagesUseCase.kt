package app.chat3

import app.api.ApiBuilder
import app.api.ChatApi
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import usecase.UnitUseCase
import usecase.UseCaseExecutor

/**
 * Tells the server that the chat summary has been read, so its unread mark clears. The chat room
 * list runs it after its rooms are reloaded.
 */
class MarkReadMessagesUseCase(
    override val dispatcher: UseCaseExecutor,
    private val chatApiBuilder: ApiBuilder<ChatApi>,
) : UnitUseCase {

    override val single: Single<Unit>
        get() = chatApiBuilder.create()
            .markSummaryRead(SUMMARY_KIND)
            .toSingleDefault(Unit)
            .subscribeOn(Schedulers.io())

    companion object {
        /** The summary kind the room list marks read (the value is a guess: no caller names it). */
        const val SUMMARY_KIND = "chat"
    }
}
