/*
 * Looks up a person's shared contact for the current team when the user status flag is set, and
 * otherwise succeeds at once with Unit. A successful lookup runs NetworkResponseConsumer before
 * the JSON is discarded. A failure goes to RemovePersonNotFoundHandler, which turns a 404 into
 * Unit and lets other errors through.
 */
package app.lookup

import app.api.ApiBuilder
import app.api.PeopleApi
import app.team.repository.EightTeamIdRepositoryImpl
import net.dorviria.domain.person.PersonId
import person.RealmPersonDeleter
import user.preferences.UserStatusRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class PersonRemovalUseCase(
    override val dispatcher: UseCaseExecutor,
    private val peopleApiProvider: ApiBuilder<PeopleApi>,
    internal val companyNetworkRepository: RealmPersonDeleter,
    private val eightTeamTeamIdRepository: EightTeamIdRepositoryImpl,
    private val userStatusRepository: UserStatusRepository,
) : ParamUseCase<PersonId, Unit> {
    override fun singleFor(personId: PersonId): Single<Unit> =
        if (userStatusRepository.isStatusFlagSet()) {
            // The API client and the team id are fetched on every call, and only on the flagged
            // path.
            val peopleApi = peopleApiProvider.create(peopleApiProvider.serviceClass)
            val teamId = eightTeamTeamIdRepository.requireTeamId()
            val sharedContact = peopleApi.getSharedContact(
                teamId.rawValue,
                personId.value)
            // The fetched contact is stored; a contact the server no longer knows is removed locally
            sharedContact.doOnSuccess(NetworkResponseConsumer<Any>(this, personId))
                    .map(DiscardJsonNodeFunction.instance).onErrorReturn(RemovePersonNotFoundHandler(this, personId))
        } else {
            // When the flag is not set, no request is made and nothing local changes.
            Single.just(Unit)
        }
}
