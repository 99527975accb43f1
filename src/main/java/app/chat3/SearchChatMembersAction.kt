/*
 * Searches chat members by a word, running the repository query only when the Single is
 * subscribed.
 */
package app.chat3

import io.reactivex.rxjava3.core.Single
import app.chat.models.SearchableList
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class SearchChatMembersAction(
    override val dispatcher: UseCaseExecutor,
    @JvmField val chatMemberSearchRepository: SearchableList,
) : ParamUseCase<String, Any> {

    override fun buildSingle(word: String): Single<Any> {
        // An exception thrown by query becomes the Single's error.
        return Single.fromCallable {
            chatMemberSearchRepository.query(word)
        }
    }
}
