/*
 * Rebuilds one person's stored cards from a card-list response inside a database transaction. The
 * caller supplies the person id, the parsed JSON, an optional photo URI and an empty ordered set.
 * invoke fills that set with each card id it reads, so the caller can read it after the
 * transaction returns. It first deletes the person's CARDS rows, then writes each entry through
 * one compiled replace statement and indexes it for full-text search. Last, it upserts the person
 * row with the photo URL.
 */
package app.background

import android.net.Uri
import app.database.SqlDatabase
import app.db.CardDao
import app.db.FullTextSearch
import app.db.PersonRepository
import app.db.SQLitePerson
import json.getRequiredLong
import com.fasterxml.jackson.databind.JsonNode
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId
import option.Option

// 対象人物の名刺をAPIレスポンスの内容で置き換える
class CardReplaceTransaction(
        val db: SqlDatabase,
        val source: PersonCardsLoader,
        val personId: PersonId,
        val json: JsonNode,
        val photoUrlSource: Option<Uri>,
        val cardIds: LinkedHashSet<CardId>
) : (SqlDatabase) -> Unit {
    override fun invoke(transaction: SqlDatabase) {
        // The statement is compiled once and handed to insertCardFromJson for every card, so its
        // 36 columns and their order must match what that mapper binds.
        val statement = db.compileStatement("replace into CARDS(PERSON_ID,CARD_ID,CARD_KIND,FRONT_FULL_NAME,FRONT_FULL_NAME_READING,FRONT_EMAIL,FRONT_COMPANY_NAME,FRONT_COMPANY_NAME_READING,FRONT_DEPARTMENT,FRONT_TITLE,FRONT_POSTAL_CODE,FRONT_ADDRESS,FRONT_COMPANY_PHONE_NUMBER,FRONT_DEPARTMENT_NUMBER,FRONT_DIRECT_LINE_NUMBER,FRONT_COMPANY_FAX_NUMBER,FRONT_MOBILE_PHONE_NUMBER,FRONT_URL1,DISPLAY_ORDER,CARRIER_DATE_FROM,CARRIER_DATE_TO,CREATED_AT,UPDATED_AT,ENTRY_STATUS,NAME_FILTER_INDEX,NAME_FILTER_NUMERICAL_INDEX,COMPANY_FILTER_INDEX,COMPANY_FILTER_NUMERICAL_INDEX,RE_ENTRY_STATUS,FULL_ENTRY_STATUS,COMPANY_ID,DELIVERY_STATUS,NAME_SORT_TEXT,JOB_STATUS,IS_PRIMARY,IS_ACTIVATED) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);")
        try {
        // The person is evicted from personDao before any of its rows are rewritten.
        source.personDao.evict(personId)
        db.delete("CARDS", "PERSON_ID=?", arrayOf("" + personId.value))
        // Each element must wrap an eight_card object with a required id.
        json["eight_cards"].map { node ->
            val json = node["eight_card"]
            val cardId = CardId(getRequiredLong("id", json))
            // The id is recorded before the row is written, so it lands in cardIds even when
            // insertCardFromJson returns null.
            cardIds.add(cardId)
            val card: Card? = CardDao.CardMapper.insertCardFromJson(statement, json, Card.CardKind.Eight)
            card?.let {
                // Only cards that the mapper returned get a full-text index entry.
                FullTextSearch.FtsIndexer.indexCard(db, it, null)
            }
        }
        } finally {
            // The finally block closes the statement even when parsing or inserting throws. The
            // exception still propagates, so the person upsert below is skipped.
            statement.close()
        }
        val values = SQLitePerson.PersonKind.Eight
        val url: String? = photoUrlSource.getOrNull()?.toString()
        // The person is upserted as kind Eight. A None photo source passes a null URL.
        PersonRepository.PersonMapper.upsertPerson(db, personId.value, values, null, url)
    }
}
