/*
 * Query for asChangesetObservable that finds every Section whose postId field equals the raw value
 * of the given PostId.
 */
package post

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import app.model.Section
import net.dorviria.domain.post.PostId

internal class PostIdQueryFunction(private val postId: PostId) :
    (RealmEntityStore, Realm) -> RealmResults<Section> {
  override fun invoke(store: RealmEntityStore, realm: Realm): RealmResults<Section> {
    return realm.where(Section::class.java).equalTo("postId", postId.rawValue).findAll()
  }
}
