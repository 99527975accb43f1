package app.chat3

import io.reactivex.rxjava3.core.Single
import search.ChatMemberSearchRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class SearchChatMembersAction(
    override val dispatcher: UseCaseExecutor,
    private val chatMemberSearchRepository: ChatMemberSearchRepository,
) : ParamUseCase<String, Any> {

    override fun buildSingle(word: String): Single<Any> {
        // fromCallable defers the lookup until subscription. The lookup then runs on the
        // subscribing thread.
        return Single.fromCallable {
            chatMemberSearchRepository.find(word)
        }
    }
}
