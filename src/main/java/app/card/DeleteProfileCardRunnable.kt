/*
 * Removes a deleted profile card from the local CARDS table and announces the change. The row is
 * deleted in its own transaction, and a Deleted change for that id goes to cardDao.changes. If the
 * id is the own profile's first card, the own person is also reported as removed.
 */
package app.card

import app.db.CardDao
import io.reactivex.rxjava3.functions.Action
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId
import net.dorviria.domain.person.PersonId

class DeleteProfileCardRunnable(
    private val useCase: DeleteCardUseCase,
    private val cardId: CardId,
) : Action {
    override fun run() {
        val cardListHolder = useCase.taltaTiaRepository
        val cardIdValue = cardId.value

        // 削除
        val cardDao = cardListHolder.cardDao
        val db = cardDao.databaseHelper.openWritable()
        try {
            db.beginTransaction()
            db.delete("CARDS", "CARD_ID=? AND CARD_KIND=0", arrayOf<String?>(cardIdValue.toString()))
            db.setTransactionSuccessful()
        } finally {
            // If setTransactionSuccessful is never reached, endTransaction rolls the delete back,
            // and the exception skips both notifications below.
            db.endTransaction()
        }
        cardDao.changes.accept(CardDao.CardChange.Deleted(Card.CardKind.Profile, listOf(cardIdValue)))

        // 削除したカードが自分の先頭カードなら自分の person を通知する
        val personDao = cardListHolder.personDao
        val me = personDao.loadOwnProfile(false)
        // Deleting any other profile card sends only the card change, not the person notification.
        if (me.firstCard.cardId == cardIdValue) {
            val myPersonId = cardListHolder.myPersonIdRawValueRepository.getMyPersonId()
            personDao.notifyPersonRemoved(PersonId(myPersonId))
        }
    }
}
