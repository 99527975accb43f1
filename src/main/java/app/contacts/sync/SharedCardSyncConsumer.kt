/*
 * Handles filtered card updates: with WRITE_CONTACTS granted, finds each changed card by id and
 * kind and passes the personId of those with cardDisplayNum 1 to onRoomSelected.
 */
package app.contacts.sync

import android.Manifest
import util.hasPermission
import app.db.CardDao
import io.reactivex.rxjava3.functions.Consumer

internal class SharedCardSyncConsumer(private val owner: ContactSyncManager) : Consumer<CardDao.CardChange> {
    override fun accept(it: CardDao.CardChange) {
        // Other change types are not expected, since EightOrFriendFilter lets only updates
        // through.
        if (it !is CardDao.CardChange.UpdatedChange) {
            throw IllegalStateException()
        }
        if (hasPermission(owner.context, Manifest.permission.WRITE_CONTACTS)) {
            val kind = it.kind
            val cards = it.cardIdList
                .mapNotNull { owner.cardDao.findCard(it, kind) }
                .filter { it.cardDisplayNum == 1 }
                .map { it.personId }
            cards.forEach { owner.serviceIntentResolver.onRoomSelected(it) }
        }
    }
}
