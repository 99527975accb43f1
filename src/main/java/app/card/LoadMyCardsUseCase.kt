/*
 * Refreshes the own profile cards from the server. It zips the getMyCards response with the own
 * photo URL, then, in one transaction, replaces every profile row in CARDS with the cards parsed
 * from my_cards and upserts a person row for each. After the transaction ends it publishes the
 * updated card ids, notifies the own person id, and starts a company load for each card that has a
 * company id. The Single emits Unit once all of this work inside doOnSuccess has finished.
 */
package app.card

import android.net.Uri
import app.api.ApiBuilder
import app.api.MyCardsApi
import app.background.PersonCardLoader
import app.company2.LoadCompanyUseCase
import app.db.CardDao
import app.db.PersonEvent
import app.db.PersonRepository
import app.db.SQLitePerson
import app.person.data.MyPersonIdRawValueRepository
import app.rx.zip.observeOnMainObservable
import app.rx.zip.zipPair
import cards.CardImageAction
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import json.getRequiredNode
import net.dorviria.domain.card.Card
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.person.PersonId
import option.Option
import usecase.UseCaseExecutor

class LoadMyCardsUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<MyCardsApi>,
    private val personDao: PersonRepository,
    private val cardDao: CardDao,
    private val loadCompanyUseCase: LoadCompanyUseCase,
    private val peopleUseCase: PersonCardLoader,
    private val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
) : CardImageAction {
    /**
     * This is a getter, so each read builds new API and photo-URL Singles. The work inside
     * doOnSuccess runs once per subscription.
     */
    override val single: io.reactivex.rxjava3.core.Single<Unit> get() {
        // singleOrError fails the chain if getMyCards completes without an item or emits more than
        // one.
        val loadMyCards = apiProvider.create(apiProvider.apiClass).getMyCards().singleOrError() // singleOrError
        val mePerson = personDao.loadOwnProfile(false)
        // The own person id comes from a profile loaded when single is read, not when the
        // Single runs.
        val photoUrl = peopleUseCase.loadPhotoUrlUseCase.load(PersonId(mePerson.personId))
            .toObservable() // toObservable
            .observeOnMainObservable()
            .singleOrError() // singleOrError
        // doOnSuccess
        return zipPair(loadMyCards, photoUrl, ZipToPair).doOnSuccess(Consumer<Pair<JsonNode, Option<Uri>>> {
                // photoUrl is an Option, so an empty one yields a null photo URL string for every
                // upserted person.
                val (json, photoUrl) = it
                val companyIds = ArrayList<CompanyId>()
                val updatedCardIds = ArrayList<Long>()
                // Each element's my_card child is taken as is. A missing child gives null, which
                // makes the !! below throw, rolling back the transaction and failing the Single.
                val myCardNodes = getRequiredNode("my_cards", json)
                    .map { it["my_card"] }
                val db = cardDao.databaseHelper.openWritable()
                try {
                    // One compiled REPLACE statement is handed to insertCardFromJson for every
                    // card. A row whose key already exists is replaced rather than rejected.
                    val statement = db.compileStatement(
                        "replace into CARDS(PERSON_ID,CARD_ID,CARD_KIND,FRONT_FULL_NAME,FRONT_FULL_NAME_READING,FRONT_EMAIL,FRONT_COMPANY_NAME,FRONT_COMPANY_NAME_READING,FRONT_DEPARTMENT,FRONT_TITLE,FRONT_POSTAL_CODE,FRONT_ADDRESS,FRONT_COMPANY_PHONE_NUMBER,FRONT_DEPARTMENT_NUMBER,FRONT_DIRECT_LINE_NUMBER,FRONT_COMPANY_FAX_NUMBER,FRONT_MOBILE_PHONE_NUMBER,FRONT_URL1,DISPLAY_ORDER,CARRIER_DATE_FROM,CARRIER_DATE_TO,CREATED_AT,UPDATED_AT,ENTRY_STATUS,NAME_FILTER_INDEX,NAME_FILTER_NUMERICAL_INDEX,COMPANY_FILTER_INDEX,COMPANY_FILTER_NUMERICAL_INDEX,RE_ENTRY_STATUS,FULL_ENTRY_STATUS,COMPANY_ID,DELIVERY_STATUS,NAME_SORT_TEXT,JOB_STATUS,IS_PRIMARY,IS_ACTIVATED) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);"
                    )
                    // The inner finally closes the statement and the outer finally ends the
                    // transaction, so both are released even when an insert throws.
                    try {
                    db.beginTransaction()
                    // 既存のプロフィールカードを入れ替える
                    db.delete("CARDS", "CARD_KIND = 0", null)
                    // Cards for which insertCardFromJson returns null are dropped. They get no
                    // person row, cache eviction, or company load.
                    myCardNodes
                        .mapNotNull { CardDao.CardMapper.insertCardFromJson(statement, it!!, Card.CardKind.Profile) }
                        .forEach { card ->
                            val photoUrlString = photoUrl.orNull()?.toString()
                            // The person kind is looked up from the card kind's value, and every
                            // card's person receives the same photo URL taken from the zip.
                            PersonRepository.upsertPerson(
                                db,
                                card.personId,
                                SQLitePerson.PersonKind.fromValue(card.cardKind.value),
                                "",
                                photoUrlString,
                            )
                            // The cache entry is evicted while holding the personDao lock, so this
                            // eviction does not interleave with other blocks synchronized on the
                            // same object.
                            synchronized(personDao) {
                                personDao.personCache.remove(card.personId)
                            }
                            // Refreshed is emitted once per card, while the transaction is still
                            // open.
                            personDao.emit(PersonEvent.Refreshed)
                            updatedCardIds += card.cardId

                            // Cards with an empty companyId trigger no company load.
                            if (card.companyId.isNotEmpty()) {
                                companyIds.add(CompanyId(card.companyId))
                            }
                        }
                    // This is reached only if every card was processed. Any earlier exception
                    // makes endTransaction undo the delete and all inserts together.
                    db.setTransactionSuccessful()
                    } finally {
                        statement.close()
                    }
                } finally {
                    db.endTransaction()
                }
                // Notifications go out after the transaction has ended. For example, if my_cards
                // yields cards 5 and 7, publishChanges receives [5, 7].
                cardDao.publishChanges(Card.CardKind.Profile, updatedCardIds)
                val myPersonId = myPersonIdRawValueRepository.getMyPersonId()
                // The own person id is notified on every refresh, whichever cards changed.
                personDao.notifyPersonRemoved(PersonId(myPersonId))
                // Runs after commit; duplicate company ids are not removed, so the same company may
                // load more than once.
                companyIds
                    .forEach { loadCompanyUseCase.executeCatching(it) }
            })
            .map(PairToUnitMapper) // map
    }

    /**
     * Pairs the API body with the photo Option so doOnSuccess receives both values in one
     * callback.
     */
    private object ZipToPair : BiFunction<JsonNode, Option<Uri>, Pair<JsonNode, Option<Uri>>> {
        override fun apply(t1: JsonNode, t2: Option<Uri>) = Pair(t1, t2)
    }

    /** Helper object to map Pair<T, U> to Unit. */
    private object PairToUnitMapper : Function<Pair<JsonNode, Option<Uri>>, Unit> {
        /**
         * Discards the pair, so subscribers only learn that the refresh finished.
         */
        override fun apply(it: Pair<JsonNode, Option<Uri>>) = Unit
    }
}
