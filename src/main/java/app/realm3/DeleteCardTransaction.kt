/*
 * Realm transaction bodies: one deletes the Task2 row whose id equals an OcrId, together with the
 * file at its tag path; the other loads the cached MY_CONNECTION list into a connection list.
 */
package app.realm3

import app.company6.CompanyConnectionList
import app.realm.CachedEntityList
import app.realm.RealmEntityStore
import app.query.findFirstByLong as queryByLongField
import io.realm.Realm
import io.realm.kotlin.deleteFromRealm
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.domain.friendCardScan.OcrId
import java.io.File

/**
 * If no Task2 row has that id, ?.run skips both deletes and nothing changes.
 */
internal class DeleteCardTransaction(ocrId: OcrId): Function2<RealmEntityStore, Realm, Unit> by ({ _, realm ->
    queryByLongField(ocrId.value, realm.where<Task2>(), "id")?.run {
        // The file must be deleted before the row, because its path cannot be read after
        // deleteFromRealm.
        File(tag).delete()
        deleteFromRealm()
    }
})

/**
 * The !! throws when no cached list has the id MY_CONNECTION.
 */
internal class FillMyConnectionListTransaction(connections: CompanyConnectionList): Function2<RealmEntityStore, Realm, Unit> by ({ _, realm ->
    connections.cachedRealm = realm.where(CachedEntityList::class.java).equalTo("id", "MY_CONNECTION").findFirst()!!
})
