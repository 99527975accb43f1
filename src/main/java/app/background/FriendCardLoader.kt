/*
 * Fetches one friend's card from the people API and stores it, emitting the id that the saver
 * returns. singleFor delegates here, so running the use case with a friend id runs this chain.
 */
package app.background

import app.api.ApiBuilder
import app.api.PeopleApi
import app.card.view.FriendCardSaver
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.card.CardId
import option.NoneOption
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class FriendCardLoader(
        override val dispatcher: UseCaseExecutor,
        private val apiProvider: ApiBuilder<PeopleApi>,
        private val friendCardRepository: FriendCardSaver
) : ParamUseCase<Long, CardId> {
    override val executor: UseCaseExecutor get() {
        return dispatcher
    }

    override fun singleFor(param: Long) = loadFriendCard(param)

    fun loadFriendCard(friendId: Long): Single<CardId> {
        val peopleApi = apiProvider.create()
        // singleOrError fails unless the API emits exactly one response. The card is saved with
        // both optional arguments left as NoneOption.
        return peopleApi.getFriendCard(friendId).map { json ->
            val id = friendCardRepository.saveFriendCard(json, NoneOption, NoneOption)
            id
        }.singleOrError()
    }
}
