/*
 * For a person already stored locally, saves an exchange date on the io scheduler and sends a
 * grantAccess request, combining both into one Unit. For anyone else it emits Unit at once and
 * makes no request.
 */
package app.chat.wiring

import app.api.ApiBuilder
import app.api.PeopleApi
import app.rx.zip.zipPair
import net.dorviria.domain.person.PersonId
import person.header.PersonWriter
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class PersonDetailLoader(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<PeopleApi>,
    val personDetailRepository: PersonWriter
) : ParamUseCase<PersonId, Unit> {
    override val executor: UseCaseExecutor get() {
        return this.dispatcher
    }

    override fun singleFor(personId: PersonId): Single<Unit> {
        // Only persons already stored locally are updated; others complete right away.
        val person = personDetailRepository.personDao.loadPerson(personId.value, false)
        return if (person != null) {
            // ExchangeDateSaveCallable runs on subscription and on an io thread, not on the
            // caller's thread.
            val saveExchangeDate = Single.fromCallable(ExchangeDateSaveCallable(this, personId, 0)).subscribeOn(Schedulers.io())
            val call = apiProvider.create(apiProvider.errorHandler).grantAccess(personId.value).toSingleDefault(Unit)
            // JsonValueFactory folds the two Unit results into the single Unit emitted.
            zipPair(saveExchangeDate, call, JsonValueFactory())
        } else {
            Single.just(Unit)
        }
    }
}
