package app.realm3

import app.realm.CachedEntityList
import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.Task2
import java.io.File

/**
 * Deletes every Task2 row together with its file on disk.
 */
internal object FileCleanupTransaction: Function2<RealmEntityStore, Realm, Unit> by ({ _, realm ->
    realm.where<Task2>().findAll().run {
        // Files go first because a deleted Realm object can no longer be read. A failed file
        // delete is ignored.
        forEach { File(it.tag).delete() }
        deleteAllFromRealm()
    }
})

/**
 * Only counts rows and writes nothing. True when the MY_CONNECTION list row exists.
 */
internal object AddMyConnectionTransaction: Function2<RealmEntityStore, Realm, Boolean> by ({ _, realm ->
    realm.where<CachedEntityList>().equalTo("id", "MY_CONNECTION").count() > 0
})
