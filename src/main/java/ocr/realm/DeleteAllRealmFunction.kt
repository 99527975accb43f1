/*
 * Realm function that clears all Task2 objects together with the files on disk that they
 * reference.
 */
package ocr.realm

import app.realm.RealmEntityStore
import io.realm.Realm
import java.io.File
import net.dorviria.datasource.realm.entity.Task2

class DeleteAllRealmFunction : Function2<RealmEntityStore, Realm, Unit> {
    override operator fun invoke(store: RealmEntityStore, realm: Realm) {
        // Delete each result's image file first, then the results themselves.
        realm.where(Task2::class.java)
            .findAll().also { results ->
                results.forEach {
                    val file = File(it.imagePath)
                    // If delete() returns false, for example for a missing file, the result is
                    // ignored and the records are still removed.
                    file.delete()
                }
            }
            .deleteAllFromRealm()
    }
}
