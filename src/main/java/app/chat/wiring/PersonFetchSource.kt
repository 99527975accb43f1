package app.chat.wiring

import app.api.ApiBuilder
import app.api.PeopleApi
import app.team.repository.TeamIdRepository
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Stops sharing the person's card with the user's team (DELETE .../shared_contact.json), then runs
 * personReload for the person so the stored person shows the new state.
 */
class PersonFetchSource(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PeopleApi>,
    private val teamIdRepository: TeamIdRepository,
    private val personReload: ParamUseCase<PersonId, Unit>,
) : ParamUseCase<PersonId, Unit> {
    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(t1: PersonId): Single<Unit> =
        apiProvider.create()
            .deleteSharedContact(teamIdRepository.requireTeamId().rawValue, t1.value)
            .andThen(personReload.singleFor(t1))
}
