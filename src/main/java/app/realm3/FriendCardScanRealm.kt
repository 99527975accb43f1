/*
 * Deletes a scanned card by running DeleteCardTransaction through the LiveRealm it is given.
 */
package app.realm3

import app.realm.LiveRealm
import net.dorviria.domain.friendCardScan.OcrId

class FriendCardScanRealm(internal val realmManager: LiveRealm) {
    /** カードを削除する */
    fun deleteCard(id: OcrId) {
        realmManager.executeTransaction(DeleteCardTransaction(id))
    }
}
