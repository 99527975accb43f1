/*
 * Saves an own card from a server JSON response and then announces the change. For display order 1
 * it also sets first-card fields on the PERSON_KIND=0 row of PERSONS, inserting that row if none
 * exists, and renumbers the existing own cards from 2. The card replace and the own-card photo
 * deletion share one transaction with those steps, and the notifications and the emitted card id
 * follow only after it ends.
 */
package app.card

import android.content.ContentValues
import android.database.Cursor
import app.actionlog.logAppsFlyerEvent
import app.db.CardDao
import json.getRequiredInt
import json.getRequiredLong
import json.getRequiredNode
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.SingleOnSubscribe
import net.dorviria.domain.card.Card
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.core.SingleEmitter

class CardSaveAction(val repository: CardSaveUseCase, val json: JsonNode) : SingleOnSubscribe<Long> {
  override fun subscribe(emitter: SingleEmitter<Long>) {
    val cardJson = getRequiredNode("my_card", json)
    val cardId = getRequiredLong("id", cardJson)
    val contactPersonId = getRequiredLong("person_id", cardJson)
    val displayOrder = getRequiredInt("display_order", cardJson)
    // Only read to fail early when the timestamps are missing
    cardJson["created_at"].asText()
    cardJson["updated_at"].asText()

    val firstCardEntryStatus = 20

    // Read before the transaction, so it reflects the state before this save and decides which
    // notification goes out at the end.
    val alreadyExistsPerson = repository.personDao.loadPerson(contactPersonId, false) != null
    val cardKind = Card.CardKind.Profile
    // Only display order 1 triggers the PERSONS update and the renumbering of the other own cards.
    val firstCardFlg = displayOrder == 1

    val cardDao = repository.cardDao
    // All writes share this transaction, and finally always ends it, so an exception before
    // setTransactionSuccessful rolls every write back.
    val realm = repository.personDao.dbHelper.openWritable()
    var cursor: Cursor? = null
    try {
      realm.beginTransaction()
      if (firstCardFlg) {
        val firstCardIdValue = ContentValues().apply {
          put("FIRST_CARD_ID", cardId)
          put("FIRST_CARD_FULL_NAME", "")
          put("FIRST_CARD_FULL_NAME_READING", "")
          put("FIRST_CARD_COMPANY_NAME", "")
          put("FIRST_CARD_COMPANY_NAME_READING", "")
          put("FIRST_CARD_ENTRY_STATUS", firstCardEntryStatus)
        }
        // Touches every PERSON_KIND=0 row and returns how many rows changed.
        val updatedCount = realm.update(
          "PERSONS",
          firstCardIdValue,
          "PERSON_KIND=0",
          null)
        // no own person row yet: insert one
        if (updatedCount == 0) {
          // The insert reuses the first-card values and adds the key and kind.
          firstCardIdValue.put("PERSON_ID", contactPersonId)
          firstCardIdValue.put("PERSON_KIND", 0)
          realm.insert("PERSONS", firstCardIdValue)
        }

        // The replace into CARDS runs later, so this lists the own cards as they stood before this
        // save.
        cursor = realm.query2("CARDS",
          arrayOf("CARD_ID"),
          "CARD_KIND=0",
          null,
          "DISPLAY_ORDER")

        // No own card before this save means this is the first one, so the add-card event is
        // logged.
        if (cursor!!.count < 1) {
          logAppsFlyerEvent(repository.context, "add_eight_card")
        }

        if (cursor.moveToFirst()) {
          // Example: three existing cards get 2, 3 and 4 in their old order, which leaves 1 for
          // the new card.
          var displayOrderIndex = 2
          while (true) {
            // move the existing own cards behind the new first card
            val newDisplayOrder = ContentValues()

            val cardIdValue: Long = cursor.getLong(cursor.getColumnIndex("CARD_ID"))
            newDisplayOrder.put("DISPLAY_ORDER", displayOrderIndex)

            realm.update(
              "CARDS",
              newDisplayOrder,
              "CARD_KIND=0 AND CARD_ID = ?",
              arrayOf(cardIdValue.toString())
            )

            if (!cursor.moveToNext()) break

            displayOrderIndex++
          }
        }
      }

      // cards
      val statement =
        realm.compileStatement("replace into CARDS(PERSON_ID,CARD_ID,CARD_KIND,FRONT_FULL_NAME,FRONT_FULL_NAME_READING,FRONT_EMAIL,FRONT_COMPANY_NAME,FRONT_COMPANY_NAME_READING,FRONT_DEPARTMENT,FRONT_TITLE,FRONT_POSTAL_CODE,FRONT_ADDRESS,FRONT_COMPANY_PHONE_NUMBER,FRONT_DEPARTMENT_NUMBER,FRONT_DIRECT_LINE_NUMBER,FRONT_COMPANY_FAX_NUMBER,FRONT_MOBILE_PHONE_NUMBER,FRONT_URL1,DISPLAY_ORDER,CARRIER_DATE_FROM,CARRIER_DATE_TO,CREATED_AT,UPDATED_AT,ENTRY_STATUS,NAME_FILTER_INDEX,NAME_FILTER_NUMERICAL_INDEX,COMPANY_FILTER_INDEX,COMPANY_FILTER_NUMERICAL_INDEX,RE_ENTRY_STATUS,FULL_ENTRY_STATUS,COMPANY_ID,DELIVERY_STATUS,NAME_SORT_TEXT,JOB_STATUS,IS_PRIMARY,IS_ACTIVATED) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);")

      // use closes the compiled statement even when the mapper throws.
      statement.use { CardDao.CardMapper.insertCardFromJson(it, cardJson, cardKind) }

      // Deletes photo rows for every own card, not just this one.
      realm.delete("PHOTODATA", "CARD_KIND = 0", null)

      realm.setTransactionSuccessful()
    } finally {
      cursor?.close()
      realm.endTransaction()
    }

    cardDao.publishChange(cardId, cardKind)

    if (alreadyExistsPerson) {
      repository.personDao.notifyPersonUpdated(PersonId(contactPersonId))
    } else {
      repository.personDao.notifyPersonRemoved(PersonId(contactPersonId))
    }

    emitter.onSuccess(cardId)
  }
}
