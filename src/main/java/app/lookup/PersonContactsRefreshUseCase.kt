/*
 * Refresh use case for a person. It runs PersonContactsRefreshCallable with itself as input, then
 * passes that result to PersonActionMapper along with the person id and 1, and returns the Single
 * the mapper produces. Its repositories are internal so that helpers such as
 * ForbiddenOrNotFoundHandler can reach them through the owner.
 */
package app.lookup

import app.api.ApiBuilder
import app.api.TeamNetworkApi
import app.chat.wiring.PersonActionMapper
import app.team.repository.EightTeamIdRepositoryImpl
import contactsync.PersonContactStore
import net.dorviria.domain.person.PersonId
import person.RealmPersonDeleter
import user.preferences.UserStatusRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class PersonContactsRefreshUseCase(
    override val dispatcher: UseCaseExecutor,
    internal val apiProvider: ApiBuilder<TeamNetworkApi>,
    internal val companyNetworkRepository: RealmPersonDeleter,
    internal val eightTeamTeamIdRepository: EightTeamIdRepositoryImpl,
    internal val userStatusRepository: UserStatusRepository,
    internal val personalContactsRepository: PersonContactStore,
) : ParamUseCase<PersonId, Unit> {
    /**
     * The cast to Single<Unit> is not checked at runtime because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun singleFor(personId: PersonId): Single<Unit> {
        return Single.fromCallable(PersonContactsRefreshCallable(this))
            .flatMap { PersonActionMapper(this, personId, 1).apply(it) as Single<Unit> }
    }
}
