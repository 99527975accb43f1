package cardflow

import app.db.CardDao
import kotlinx.coroutines.rx3.asFlow
import ye.t_2

class LocalCardRepository(
    val cardDao: CardDao,
) : CardStreamSource {

    override fun getPrimaryCardStream(): t_2 {
        // The first argument emits the current card; the second re-reads it after each DAO change.
        return t_2(
            PrimaryCardStreamFunction(this),
            MappedCardFlow(cardDao.asObservable().asFlow(), this)
        )
    }

    override fun getCards(): ArrayList<*> {
        return cardDao.getKindZeroCards()
    }
}
