/*
 * Fetches a person's friend card, saves its JSON, then loads the company named on it, if any. Both
 * injector helpers get this instance and cast it back to reach its public friendCardRepository and
 * loadCompanyUseCase.
 */
package app.chat.wiring

import app.api.ApiProvider
import app.api.PeopleApi
import app.company2.LoadCompanyUseCase
import app.card.view.FriendCardSaver
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class LoadPersonCompanyUseCase(
    override val dispatcher: UseCaseExecutor,
    private val peopleApiProvider: ApiProvider<PeopleApi>,
    val friendCardRepository: FriendCardSaver,
    val loadCompanyUseCase: LoadCompanyUseCase,
) : ParamUseCase<PersonId, Unit> {
    override val executor: UseCaseExecutor get() = dispatcher

    /**
     * singleOrError makes the result fail if the card stream completes with no item or emits more
     * than one.
     */
    override fun buildSingle(personId: PersonId): Single<Unit> {
        return peopleApiProvider.create(peopleApiProvider.errorHandler)
            .getFriendCard(personId.value)
            .doOnNext(MailAuthenticatedInjector(this))
            .map(CompanyIdExtractor)
            .flatMapSingle(MailSettingsInjector(this))
            .singleOrError()
    }
}
