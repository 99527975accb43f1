package app.chat3

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import member.SelectChatMemberRepository
import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Takes a person off the chat members being selected: the stored list is written back without the id.
 */
class RemoveMemberAction(
    override val dispatcher: UseCaseExecutor,
    private val selectChatMemberRepository: SelectChatMemberRepository,
) : ParamUseCase<PersonId, Unit> {

    override fun buildSingle(personId: PersonId): Single<Unit> {
        return Single.create<Unit> { emitter ->
            with(selectChatMemberRepository) {
                preferences.checkRoomMembersList =
                    preferences.checkRoomMembersList.filter { it != personId.value }.toTypedArray()
            }
            emitter.onSuccess(Unit)
        }
            .subscribeOn(Schedulers.io())
    }
}
