/*
 * Loads everything shown for one person from the people API and stores it locally in one database
 * transaction. loadPersonResults builds six Singles for cards, social accounts, photo URL, memos,
 * contact-exchange dates and tags, and zips them with ProfileBundleZipper into a Results.
 * PersonResultsSaver then writes that bundle through saveCards, saveLabels and the injected DAOs,
 * and the outcome is mapped to Unit. Social accounts and photo URL are fetched only for Eight
 * persons; Friend persons get placeholder values, and any other kind is rejected before any
 * request is made.
 */
package app.memo2

import android.net.Uri

import app.api.ApiBuilder
import app.api.PeopleApi

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.NullNode

import app.database.DatabaseOpener
import app.database.SqlDatabase

import app.db.CardDao
import app.db.ImageMemoRepository
import db.LabellingDao
import app.db.MemoRepository
import app.db.PersonRepository
import app.db.SQLitePerson.PersonKind

import io.reactivex.rxjava3.core.Single

import json.getRequiredLong

import net.dorviria.domain.card.Card
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

import option.NoneOption
import option.Option

import photo.PersonPhotoRepository

import app.rx.zip.safeSingleZip

import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

import app.rx.zip.ProfileBundleZipper

class PersonResultsLoader(
    override val dispatcher: UseCaseExecutor,
    val peopleApi: ApiBuilder<PeopleApi>,
    val databaseHelper: DatabaseOpener,
    val cardDao: CardDao,
    val personDao: PersonRepository,
    val memoDao: MemoRepository,
    val labellingDao: LabellingDao,
    val imageMemoDao: ImageMemoRepository,
    val loadPhotoUrlUseCase: PersonPhotoRepository,
) : TwoParamUseCase<PersonKind, Long, Unit> {

    /**
     * Field order matches the order of the sources passed to safeSingleZip.
     */
    data class Results(
        val cardsNode: JsonNode,
        val socialNode: JsonNode,
        val photoUrl: Option<Uri>,
        val memoNode: JsonNode,
        val exchangeNode: JsonNode,
        val tagNode: JsonNode,
    )

    /**
     * The interface supplies kind first and id second; they are swapped to fit loadPersonResults.
     */
    override fun singleFor(personKind: PersonKind, personId: Long) =
        loadPersonResults(personId, personKind)

    override val executor: UseCaseExecutor
        get() = dispatcher

    fun loadPersonResults(
        personId: Long,
        personKind: PersonKind,
    ): Single<Unit> {
        val errorHandler = peopleApi.errorHandler
        // Only Eight and Friend have a card endpoint; any other kind throws right here, while the
        // chain is being built, rather than as an error emitted by the Single.
        val cardsNodeObservable: Single<JsonNode> = when (personKind) {
                PersonKind.Eight ->
                    peopleApi.create(errorHandler).getEightCards(personId).singleOrError()

                PersonKind.Friend ->
                    peopleApi.create(errorHandler).getFriendCard(personId).singleOrError()

                else -> throw IllegalArgumentException(
                    "personKind is $personKind"
                )
            }
        // Non-Eight persons get a NullNode so the zip still receives six values.
        val socialNodeObservable: Single<JsonNode> = when (personKind) {
                PersonKind.Eight ->
                    peopleApi.create(errorHandler).getSocialAccounts(personId).singleOrError()

                else ->
                    Single.just(NullNode.instance)
            }
        // Non-Eight persons get NoneOption, which the saver stores as a null image URL.
        val photoUrlObservable: Single<Option<Uri>> = when (personKind) {
                PersonKind.Eight ->
                    loadPhotoUrlUseCase.singleFor(PersonId(personId))

                else ->
                    Single.just(NoneOption)
            }
        // getMemos is used as a Single directly, unlike the other endpoints, which need
        // singleOrError.
        val memoNodeObservable: Single<JsonNode> = peopleApi.create(errorHandler).getMemos(personId)
        val exchangeNodeObservable: Single<JsonNode> =
            peopleApi.create(errorHandler).getContactExchangeDates(personId).singleOrError()
        val tagNodeObservable: Single<JsonNode> =
            peopleApi.create(errorHandler).getPersonTags(personId).singleOrError()
        val zipper = ProfileBundleZipper()
        // The six sources are listed in the same order as the fields of Results.
        val zipped = safeSingleZip(
            listOf(
                cardsNodeObservable,
                socialNodeObservable,
                photoUrlObservable,
                memoNodeObservable,
                exchangeNodeObservable,
                tagNodeObservable
            ),
            zipper,
        )
        // The saver runs on success before the value is mapped to Unit, so a failure while saving
        // becomes an error of the returned Single.
        val transformed = zipped.doOnSuccess(PersonResultsSaver(this, personId, personKind))
        return transformed.map(ResultsToUnitMapper)
    }

    /**
     * Deletes every stored card of the person, then inserts each card from the response with a
     * replace statement. For Eight it returns the last card that the mapper did not return as null
     * and adds each such card's id to cardIds. Example: with three cards where the second maps to
     * null, cardIds gets two ids and the third card is returned. Only the Eight branch fills
     * cardIds.
     */
    internal fun saveCards(
        db: SqlDatabase,
        personKind: PersonKind,
        personId: Long,
        res: JsonNode,
        cardIds: ArrayList<Long>,
    ): Card? {
        var firstCard: Card? = null
        db.delete("CARDS", "PERSON_ID=?", arrayOf(personId.toString()))
        val cardStmt = db.compileStatement(
            "replace into CARDS(PERSON_ID,CARD_ID,CARD_KIND,FRONT_FULL_NAME,FRONT_FULL_NAME_READING,FRONT_EMAIL,FRONT_COMPANY_NAME,FRONT_COMPANY_NAME_READING,FRONT_DEPARTMENT,FRONT_TITLE,FRONT_POSTAL_CODE,FRONT_ADDRESS,FRONT_COMPANY_PHONE_NUMBER,FRONT_DEPARTMENT_NUMBER,FRONT_DIRECT_LINE_NUMBER,FRONT_COMPANY_FAX_NUMBER,FRONT_MOBILE_PHONE_NUMBER,FRONT_URL1,DISPLAY_ORDER,CARRIER_DATE_FROM,CARRIER_DATE_TO,CREATED_AT,UPDATED_AT,ENTRY_STATUS,NAME_FILTER_INDEX,NAME_FILTER_NUMERICAL_INDEX,COMPANY_FILTER_INDEX,COMPANY_FILTER_NUMERICAL_INDEX,RE_ENTRY_STATUS,FULL_ENTRY_STATUS,COMPANY_ID,DELIVERY_STATUS,NAME_SORT_TEXT,JOB_STATUS,IS_PRIMARY,IS_ACTIVATED) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);"
        )
        try {
            // The person's cache entry is removed while holding the personDao lock, so other code
            // that locks personDao cannot touch the cache at the same moment.
            synchronized(personDao) {
                personDao.personCache.remove(personId)
            }
            when (personKind) {
                PersonKind.Eight -> {
                    val eachCardResults = res["eight_cards"].iterator()
                    while (eachCardResults.hasNext()) {
                        val result = eachCardResults.next()
                        // A card entry without an eight_card child throws here.
                        val dorviRia = result["eight_card"]!!
                        val card =
                            CardDao.CardMapper.insertCardFromJson(cardStmt, dorviRia, Card.CardKind.Eight)
                        if (card != null) {
                            cardIds.add(card.cardId)
                            firstCard = card
                        }
                    }
                }

                PersonKind.Friend -> {
                    val card = res["friend_card"]!!
                    firstCard =
                        CardDao.CardMapper.insertCardFromJson(cardStmt, card, Card.CardKind.Friend)
                }

                // Profile has no card payload; loadPersonResults already rejects it before any
                // request is made.
                PersonKind.Profile -> throw IllegalArgumentException()
            }
        } finally {
            // The compiled statement is closed even when parsing throws.
            cardStmt.close()
        }
        return firstCard
    }

    /**
     * Replaces the person's labels with the ids found in the tag list. Example: tags
     * [{"tag":{"id":5}},{"tag":{"id":8}}] gives LabelId(5) and LabelId(8).
     */
    internal fun saveLabels(
        db: SqlDatabase,
        personId: Long,
        res: JsonNode,
    ) {
        val tagIds = res["tags"].map {
            LabelId(getRequiredLong("id", it["tag"]))
        }
        labellingDao.replaceLabelsForPerson(db, PersonId(personId), tagIds.toMutableList())
    }
}
