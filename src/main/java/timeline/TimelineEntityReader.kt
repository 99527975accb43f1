/*
 * Returns the cursor description kept on a person's timeline entry list, run against a realm.
 */
package timeline

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.domain.person.PersonId

internal class TimelineEntityReader(
    private val repository: TimelineRepository,
    private val personId: PersonId,
) : (RealmEntityStore, Realm) -> String? {
    override fun invoke(entityStore: RealmEntityStore, realm: Realm): String? {
        val timeline = TimelineRepository.findOrCreateTimeline(realm, personId)
        // Null only when a stored node lacks a parent; new nodes always get one.
        val entryList = timeline.parent ?: return null
        return entryList.description
    }
}
