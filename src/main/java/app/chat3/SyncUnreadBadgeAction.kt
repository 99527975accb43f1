/*
 * Empties the stored list of room members being checked when the single is subscribed, with the
 * write done on the io scheduler.
 */
package app.chat3

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import member.SelectChatMemberRepository
import usecase.UnitUseCase
import usecase.UseCaseExecutor

/**
 * Clears the chat members being selected, so the next selection starts empty.
 */
class SyncUnreadBadgeAction(
    override val dispatcher: UseCaseExecutor,
    private val selectChatMemberRepository: SelectChatMemberRepository,
) : UnitUseCase {

    /**
     * Each read of the getter builds a new Single, and nothing is written until that Single is
     * subscribed; every subscription clears the list again.
     */
    override val single: Single<Unit>
        get() = Single.fromCallable {
            selectChatMemberRepository.preferences.checkRoomMembersList = emptyArray()
        }
            .subscribeOn(Schedulers.io())
}
