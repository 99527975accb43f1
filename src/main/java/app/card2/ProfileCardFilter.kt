/*
 * Lets a CardDao change through when it deletes or updates a Profile-kind card, or when it is an
 * EmptyChange; any other change type is rejected.
 */
package app.card2

import net.dorviria.domain.card.Card
import app.db.CardDao
import io.reactivex.rxjava3.functions.Predicate

object ProfileCardFilter : Predicate<CardDao.CardChange> {
    override fun test(p1: CardDao.CardChange): Boolean = when(p1) {
        is CardDao.CardChange.Deleted -> p1.kind == Card.CardKind.Profile
        is CardDao.CardChange.UpdatedChange -> p1.kind == Card.CardKind.Profile
        is CardDao.CardChange.EmptyChange -> true
        else -> false
    }
}
