/*
 * Writes one friend card from a JSON payload into the local database inside a single transaction:
 * memos, labels, the person row, the card row and its full-text index. When no Friend card with
 * the payload's id exists, the card is inserted from raw JSON; otherwise it is parsed and updated.
 * Change and person notifications go out only after the transaction ends, and only if nothing
 * threw.
 */
package app.card.view

import androidx.compose.runtime.internal.StabilityInferred
import app.card.parse.CardMapper
import app.db.CardDao
import app.db.FullTextSearch
import app.db.ImageMemoRepository
import app.db.LabellingDao
import app.db.MemoRepository
import app.db.PersonRepository
import app.db.SQLitePerson
import json.getRequiredLong
import com.fasterxml.jackson.databind.JsonNode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import option.Option
import option.SomeOption

@StabilityInferred(parameters = 0)
class FriendCardSaver(
  private val cardDao: CardDao,
  private val personDao: PersonRepository,
  private val memoDao: MemoRepository,
  private val imageMemoDao: ImageMemoRepository,
  private val labellingDao: LabellingDao,
) {
  /**
   * Stores the friend card of [jsonNode] together with its memos and labels and returns its card ID.
   */
  fun saveFriendCard(jsonNode: JsonNode, exchangeDate: Option<out Date>, labelIds: Option<out List<LabelId>>): CardId {
    // A payload without friend_card throws a NullPointerException before the database is opened.
    val cardNode = jsonNode.get("friend_card")!!
    val cardId = getRequiredLong("id", cardNode)
    val personId = getRequiredLong("object_person_id", cardNode)
    val db = personDao.dbHelper.openWritable()
    val (_cardId, isNewCard) = try {
      db.beginTransaction()
      // Eviction runs under the personDao lock and inside the transaction, before any row is
      // written.
      synchronized(personDao) {
        personDao.evict(PersonId(personId))
      }
      // When personal_memos is absent, existing memos are left untouched. When present, image
      // memos are inserted and this person's text memos are replaced.
      cardNode.get("personal_memos")?.also { memoNode ->
        imageMemoDao.insertPersonalMemos(db, memoNode)
        memoDao.replaceMemos(db, memoNode, personId)
      }

      if (labelIds is SomeOption) {
        labellingDao.insertPersonLabels(db, PersonId(personId), labelIds.value.toMutableList())
      }

      // The lookup uses only the JSON id and the Friend kind; the id returned to callers comes
      // from the saved card.
      val isNewCard = CardDao.CardMapper.findCard(db, cardId, Card.CardKind.Friend) == null
      val card = if (isNewCard) {
        if (exchangeDate is SomeOption) {
          // Only a new card records the exchange date, formatted with a numeric zone offset under
          // Locale.US so the text does not depend on the device locale; an existing person is
          // upserted with a null date.
          val dateStr = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(exchangeDate.value)
          PersonRepository.upsertPerson(db, personId, SQLitePerson.PersonKind.Friend, dateStr, null)
        } else {
          PersonRepository.upsertPerson(db, personId, SQLitePerson.PersonKind.Friend, null, null)
        }
        val c = db.compileStatement("replace into CARDS(PERSON_ID,CARD_ID,CARD_KIND,FRONT_FULL_NAME,FRONT_FULL_NAME_READING,FRONT_EMAIL,FRONT_COMPANY_NAME,FRONT_COMPANY_NAME_READING,FRONT_DEPARTMENT,FRONT_TITLE,FRONT_POSTAL_CODE,FRONT_ADDRESS,FRONT_COMPANY_PHONE_NUMBER,FRONT_DEPARTMENT_NUMBER,FRONT_DIRECT_LINE_NUMBER,FRONT_COMPANY_FAX_NUMBER,FRONT_MOBILE_PHONE_NUMBER,FRONT_URL1,DISPLAY_ORDER,CARRIER_DATE_FROM,CARRIER_DATE_TO,CREATED_AT,UPDATED_AT,ENTRY_STATUS,NAME_FILTER_INDEX,NAME_FILTER_NUMERICAL_INDEX,COMPANY_FILTER_INDEX,COMPANY_FILTER_NUMERICAL_INDEX,RE_ENTRY_STATUS,FULL_ENTRY_STATUS,COMPANY_ID,DELIVERY_STATUS,NAME_SORT_TEXT,JOB_STATUS,IS_PRIMARY,IS_ACTIVATED) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);").use { stmt ->
          CardDao.CardMapper.insertCardFromJson(stmt, cardNode, Card.CardKind.Friend)
        }
        // A null result throws IllegalStateException, which ends the transaction without marking
        // it successful, so every earlier write in it is rolled back.
        checkNotNull(c)
        c
      } else {
        PersonRepository.upsertPerson(db, personId, SQLitePerson.PersonKind.Friend, null, null)
        val c = CardMapper.fromJson(cardNode)
        CardDao.CardMapper.updateFriendCard(db, c)
        c
      }
      val savedCardId = card.cardId
      // The index is written in the same transaction, so a failure here also rolls back the card
      // and person writes.
      FullTextSearch.FtsIndexer.indexCard(db, card, null)
      db.setTransactionSuccessful()
      savedCardId to isNewCard
    } finally {
      // If setTransactionSuccessful has not run, endTransaction rolls the writes back.
      db.endTransaction()
    }
    // Published after the transaction ends, so observers that re-read the database see the saved
    // card.
    cardDao.publishChange(_cardId, Card.CardKind.Friend)
    if (isNewCard) {
      personDao.notifyPersonUpdated(PersonId(personId))
    } else {
      personDao.notifyPersonRemoved(PersonId(personId))
    }
    return CardId(_cardId)
  }
}
