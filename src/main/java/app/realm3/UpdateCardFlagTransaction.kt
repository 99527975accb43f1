/*
 * Sets archived on the Task2 row whose id equals the OcrId's value; if no row matches, nothing is
 * written.
 */
package app.realm3

import app.realm.RealmEntityStore
import app.query.findFirstByLong as queryByLongField
import io.realm.Realm
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.domain.friendCardScan.OcrId

internal class UpdateCardFlagTransaction(ocrId: OcrId, flag: Boolean): Function2<RealmEntityStore, Realm, Unit> by ({ _, realm ->
    queryByLongField(ocrId.value, realm.where<Task2>(), "id")?.archived = flag
})
