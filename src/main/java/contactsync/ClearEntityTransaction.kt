/*
 * Replaces all stored SequenceEntity rows with the given list inside one Realm transaction.
 */
package contactsync

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmList
import net.dorviria.datasource.realm.entity.SequenceEntity

internal class ClearEntityTransaction(
    private val entity: RealmList<SequenceEntity>?
) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(entityStore: RealmEntityStore, realm: Realm) {
        realm.delete(SequenceEntity::class.java)

        // Deletion runs first, so a null list leaves none stored.
        entity?.let {
            realm.copyToRealmOrUpdate(entity)
        }
    }
}
