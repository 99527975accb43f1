/*
 * Loads a person's cards from the API and replaces the local copies. The photo URL lookup and the
 * card-list request are zipped. In the map step, the writable database runs
 * CardReplaceTransaction, card-change listeners get the written ids, a person notification is sent
 * and the id set is emitted.
 */
package app.background

import app.api.ApiBuilder
import app.api.PeopleApi
import app.database.DatabaseOpener
import app.db.CardDao
import app.db.PersonRepository
import photo.PersonPhotoRepository
import app.rx.zip.zipPair
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class PersonCardsLoader(
        override val dispatcher: UseCaseExecutor,
        private val apiProvider: ApiBuilder<PeopleApi>,
        private val loadPhotoUrlUseCase: PersonPhotoRepository,
        private val databaseHelper: DatabaseOpener,
        val personDao: PersonRepository,
        private val cardDao: CardDao
) : ParamUseCase<PersonId, Set<CardId>> {
    override val executor: UseCaseExecutor get() {
        return dispatcher
    }

    override fun singleFor(personId: PersonId): Single<Set<CardId>> {
        val peopleApi = apiProvider.create()
        val combiner = NodePairCombiner()
        // Only the first photo URL emission is used, and an empty source fails the zip.
        val photoUrlSingle = loadPhotoUrlUseCase.singleFor(personId).toObservable().firstOrError()
        // singleOrError fails if the card request emits no response or more than one.
        val eightCardsSingle = peopleApi.getEightCards(personId.value).singleOrError()

        return photoUrlSingle.zipPair(eightCardsSingle, combiner)
            .map { (photoUrl, json) ->
                val cardIds = LinkedHashSet<CardId>()
                val db = databaseHelper.openWritable()
                // This is checked before the transaction runs, because the transaction upserts
                // this person.
                val isNewPerson = personDao.loadPerson(personId.value,false) == null
                // cardIds is filled inside the transaction and read after it returns.
                db.runInTransaction(CardReplaceTransaction(db, this, personId, json, photoUrl, cardIds))
                cardDao.publishChanges(Card.CardKind.Eight, cardIds.map { it.value })
                if (isNewPerson) {
                    personDao.notifyPersonUpdated(personId)
                } else {
                    personDao.notifyPersonRemoved(personId)
                }
                // Copies the ordered ids into the returned Set, keeping insertion order.
                cardIds.toSet()
            }
    }
}
