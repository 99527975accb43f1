/*
 * Sets or clears the sticky flag on one stored person entity, run as a transaction body that
 * receives the entity store and the Realm.
 */
package app.relateduser.sticky

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.domain.person.PersonId

class StickyUpdateAction(
    private val personId: PersonId,
    private val sticky: Boolean
) : Function2<RealmEntityStore, Realm, Unit> {

    override fun invoke(realmEntityStore: RealmEntityStore, realm: Realm) {
        realmEntityStore.findEntityForId(realm, personId.value)
                .setSticky(sticky)
    }
}
