/*
 * Loads the next page of shared team contacts into SharedContactListRepository. If the repository
 * already holds enough items, it skips the network. Otherwise it asks the team API for people from
 * lastIndex, using the repository's page size and sort order, and stores the response back in the
 * repository. Callers only get Unit, so they read the data from the repository.
 */
package app.account.link

import app.api.ApiBuilder
import app.api.TeamNetworkApi
import app.contact.ContactSortOrder
import io.reactivex.rxjava3.schedulers.Schedulers
import app.person.SharedContactListRepository
import app.team.repository.EightTeamIdRepositoryImpl
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

/**
 * 共有したプロフィールの一覧画面のデータを受け取る UseCase
 */
class SharedContactsPageLoader (
    override val dispatcher: UseCaseExecutor,
        private val apiProvider: ApiBuilder<TeamNetworkApi>,
    private val teamTeamIdRepository: EightTeamIdRepositoryImpl,
    val sharedContactsRepository: SharedContactListRepository
) : ParamUseCase<Int, Unit> {

    override val executor get() = dispatcher

    override fun singleFor(lastIndex: Int): Single<Unit> {
        // No request is made once itemCount reaches lastIndex; for example, with 40 items held and
        // lastIndex 30 this emits Unit at once.
        if (sharedContactsRepository.itemCount >= lastIndex) return Single.just(Unit)

        val api = apiProvider.create(apiProvider.errorHandler)
        val teamId = teamTeamIdRepository.requireTeamId()
        // The order is read once so that the request and restoreOrder below use the same value.
        val order = sharedContactsRepository.order

        return api.fetchTeamPeople(
                teamId.rawValue,
                lastIndex,
                sharedContactsRepository.personCount,
                // API に渡すソート順の番号
                when (order) {
                    ContactSortOrder.EXCHANGED_DATE -> 0
                    ContactSortOrder.COMPANY_NAME -> 1
                    ContactSortOrder.PERSON_NAME -> 2
                }
            )
            .subscribeOn(Schedulers.io()).doOnSuccess({
            // The response goes to the repository together with the order it was requested in; map
            // then drops it so subscribers only see completion.
            sharedContactsRepository.restoreOrder(it, order)
        })
        .map { Unit }

    }
}
