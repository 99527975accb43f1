package person.header

import io.realm.Realm
import net.dorviria.datasource.realm.entity.PersonSharingEntity
import net.dorviria.domain.person.PersonId
import app.realm.RealmScope

class PersonStatusQuery(val owner: Any, val mode: Int) : (RealmScope, Realm) -> Any? {
    /**
     * Mode 0 expects a PersonSharedStatus owner and reads that person's sharing rows. Any other mode expects
     * a PersonId.
     */
    override fun invoke(scope: RealmScope, realm: Realm): Any? = when (this.mode) {
        0 -> {
            val query = realm.where(PersonSharingEntity::class.java)
            query.equalTo("personId", (owner as PersonSharedStatus).personId.value).findAll()
        }
        else -> {
            // Clears the shared flag of the person, if stored.
            val query = realm.where(PersonSharingEntity::class.java)
            // Realm rejects changes to a managed object outside a write transaction, so this mode
            // must run inside a write.
            val entity = query.equalTo("personId", (owner as PersonId).value).findFirst()
            // A missing row is left as it is, and nothing is created.
            if (entity == null) {
                Unit
            } else {
                entity.isShared = false
                Unit
            }
        }
    }
}
