package cardflow

import app.db.CardDao
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import net.dorviria.domain.card.Card

class LocalCardRepository(
    val cardDao: CardDao,
) : CardStreamSource {

    override fun getPrimaryCardStream(): Flow<Card> {
        // The current card is emitted first; the mapped flow re-reads it after each DAO change.
        return MappedCardFlow(cardDao.asObservable().asFlow(), this)
            .onStart(PrimaryCardStreamFunction(this))
    }

    override fun getCards(): ArrayList<*> {
        return cardDao.getKindZeroCards()
    }
}
