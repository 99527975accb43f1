/*
 * Writes a loaded Results bundle for one person into the database in a single transaction: cards,
 * the person row with contact date and photo URL, memos, labels and image memos. After the
 * transaction ends it publishes the changed card ids and sends one of two person notifications.
 */
package app.memo2

import app.db.PersonRepository
import app.db.SQLitePerson.PersonKind

import io.reactivex.rxjava3.functions.Consumer

import json.getRequiredString

import net.dorviria.domain.person.PersonId

class PersonResultsSaver(
    private val owner: PersonResultsLoader,
    private val personId: Long,
    private val personKind: PersonKind,
) : Consumer<PersonResultsLoader.Results> {

    override fun accept(results: PersonResultsLoader.Results) {
        // Checked before any write, so it reflects whether the person was stored before this save.
        val firstSave = owner.personDao.loadPerson(personId, false) == null
        val db = owner.databaseHelper.openWritable()
        val cardIds = ArrayList<Long>()

        try {
            db.beginTransaction()
            owner.saveCards(
                db = db,
                personKind = personKind,
                personId = personId,
                res = results.cardsNode,
                cardIds = cardIds,
            ) ?: error("firstCard is null")
            val dateStr = getRequiredString("contact_datetime_from", results.exchangeNode["contact"])
            val imageUrl = results.photoUrl.getOrNull()
            val imageUrlStr = if (imageUrl != null) "$imageUrl" else null
            PersonRepository.upsertPerson(db, personId, personKind, dateStr, imageUrlStr)
            // The same personal_memos node feeds both replaceMemos and insertPersonalMemos.
            owner.memoDao.replaceMemos(db, results.memoNode["personal_memos"]!!, personId)
            owner.saveLabels(db, personId, results.tagNode)
            owner.imageMemoDao.insertPersonalMemos(db, results.memoNode["personal_memos"]!!)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // Reached only when the transaction completed without throwing.
        owner.cardDao.publishChanges(personKind.toCardKind(), cardIds)

        // A person that was not stored before gets notifyPersonUpdated; one that already existed
        // gets notifyPersonRemoved.
        if (firstSave) {
            owner.personDao.notifyPersonUpdated(PersonId(personId))
        } else {
            owner.personDao.notifyPersonRemoved(PersonId(personId))
        }
    }
}
