/*
 * Adds a person to the stored list of checked room members, on the IO scheduler.
 */
package app.chat3

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import member.SelectChatMemberRepository
import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class SelectChatMemberAction(
    override val dispatcher: UseCaseExecutor,
    private val selectChatMemberRepository: SelectChatMemberRepository,
) : ParamUseCase<PersonId, Unit> {

    override fun buildSingle(personId: PersonId): Single<Unit> {
        return Single.create<Unit> { emitter ->
            with(selectChatMemberRepository) {
                val checkRoomMembers = preferences.checkRoomMembersList.toMutableList()
                // The contains check keeps ids unique, so selecting the same person twice leaves
                // the list unchanged.
                if (!checkRoomMembers.contains(personId.value)) {
                    checkRoomMembers.add(personId.value)
                }
                // The list is written back as an array even when nothing was added.
                preferences.checkRoomMembersList = checkRoomMembers.toTypedArray()
            }
            emitter.onSuccess(Unit)
        }
            .subscribeOn(Schedulers.io())
    }
}
