/*
 * Applies one of two writes inside a Realm: mode 0 removes items from the Section of a post, and
 * any other mode builds a job from JSON, sets its perks to the payload string and saves it.
 */
package post

import com.fasterxml.jackson.databind.JsonNode
import app.realm.RealmEntityStore
import io.util.ListFunction
import io.realm.Realm
import app.person.util.mapJob
import app.model.Section
import net.dorviria.domain.post.PostId

internal class RealmUpdateFunction(val key: Any?, val payload: java.io.Serializable, val mode: Int) :
    (RealmEntityStore, Realm) -> Unit {
  override fun invoke(store: RealmEntityStore, realm: Realm) {
    when (mode) {
      0 -> {
        val section: Section? =
            realm.where(Section::class.java)
                .equalTo("postId", (key as PostId).rawValue)
                .findFirst()

        // Nothing happens when no Section matches; an item is removed when the ListFunction built
        // from the payload returns true for it.
        section?.items?.let { items -> val listed = ListFunction(payload as ArrayList<Any?>, 1); items.removeAll { listed(it) as Boolean } }
      }
      else -> {
        val j = mapJob(key as JsonNode, realm)
        j.perks = payload as String
        // copyToRealmOrUpdate inserts the job or overwrites the row with the same primary key.
        realm.copyToRealmOrUpdate(j)
      }
    }
  }
}
