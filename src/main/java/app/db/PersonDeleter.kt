/*
 * Deletes one person's rows from MEMOS, LABELLING, CARDS, PERSONS, PERSONFTS and recent-access
 * storage in one write transaction, then notifies listeners. The person's cards are read before
 * the deletes so their ids can still be reported. Events are sent only after the transaction ends,
 * and none are sent if a delete throws.
 */
package app.db

import app.database.DatabaseOpener
import net.dorviria.domain.person.PersonId

/**
 * Deletes a person and all related data (cards, memos, labelling).
 */
class PersonDeleter(
    private val dbHelper: DatabaseOpener,
    private val personDao: PersonRepository,
    private val cardDao: CardDao,
    private val labellingDao: LabellingDao,
) {

    operator fun invoke(personId: PersonId) {
        val personIdStr = arrayOf<String?>(personId.value.toString())
        // This must run before the deletes, because the CARDS rows are gone afterwards.
        val cardList = cardDao.getCardsByPersonId(personId.value)
        var deletedLabelCount = 0
        val db = dbHelper.openWritable()
        try {
            db.beginTransaction()
            db.delete("MEMOS", "PERSON_ID=?", personIdStr)
            // The count of removed label rows decides later whether a labelling event is sent.
            deletedLabelCount = db.delete("LABELLING", "PERSON_ID=?", personIdStr)
            db.delete("CARDS", "PERSON_ID=?", personIdStr)
            db.delete("PERSONS", "PERSON_ID=?", personIdStr)
            db.delete("PERSONFTS", "PERSON_ID=?", personIdStr)
            RecentAccessStore.eventRelay
            RecentAccessStore.RecentAccessDeleter.deleteByPerson(db, personId)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // The first card's kind is reported for all deleted ids, and no card event is sent when
        // the person had no cards.
        cardList.firstOrNull()?.let { card ->
            cardDao.changes.accept(
                CardDao.CardChange.Deleted(
                    kind = card.cardKind,
                    cardIdList = cardList.map { it.cardId },
                )
            )
        }
        if (deletedLabelCount > 0) {
            labellingDao.changes.accept(LabellingDao.UpdatedEvent)
        }
        // A reset event is sent every time, even when nothing was deleted.
        personDao.emit(PersonEvent.Reset)
    }
}
