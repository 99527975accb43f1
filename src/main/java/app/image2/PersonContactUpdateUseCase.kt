/*
 * Deletes a person through the people API. Only after the call completes does it clear that person
 * locally, by calling the deleter and then evicting the cached record.
 */
package app.image2

import app.api.ApiBuilder
import app.api.PeopleApi
import app.db.PersonDeleter
import app.db.PersonRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.person.PersonId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class PersonContactUpdateUseCase(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<PeopleApi>,
    val contacts: PersonDeleter,
    val personDao: PersonRepository
) : TwoParamUseCase<PersonId, Boolean, Unit> {
    override fun singleFor(personId: PersonId, value: Boolean): Single<Unit> = apiProvider
        .create(apiProvider.apiClass)
        .deletePerson(personId.value, value)
        .doOnComplete {
            contacts(personId)
            personDao.evict(personId)
        }
        .subscribeOn(Schedulers.io())
        .toSingleDefault(Unit)

    override val executor: UseCaseExecutor get() {
        return dispatcher
    }
}
