/*
 * Turns any CardDao change into Unit, so only the signal remains.
 */
package app.card2

import app.db.CardDao
import io.reactivex.rxjava3.functions.Function

object DiscardCardEvent : Function<CardDao.CardChange, Unit> {
    override fun apply(it: CardDao.CardChange) = Unit
}
