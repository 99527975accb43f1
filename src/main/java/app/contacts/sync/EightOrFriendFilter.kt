/*
 * Passes only update changes whose card kind is Eight or Friend, so SharedCardSyncConsumer
 * receives no other change type.
 */
package app.contacts.sync

import app.db.CardDao
import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.domain.card.Card

/**
 * Eight・Friendの名刺の更新のみを通すフィルター。
 */
object EightOrFriendFilter : Predicate<CardDao.CardChange> {
    override fun test(it: CardDao.CardChange): Boolean {
        return it is CardDao.CardChange.UpdatedChange && when (it.kind) {
            Card.CardKind.Eight, Card.CardKind.Friend -> true
            else -> false
        }
    }
}
