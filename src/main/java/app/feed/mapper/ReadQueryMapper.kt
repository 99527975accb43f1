/*
 * Adapts a results mapper to the Realm read signature. It runs the list's queryPosts on the Realm
 * it is given and returns the mapper's value; the store argument is ignored.
 */
package app.feed.mapper

import app.model.PostCard
import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults

internal class ReadQueryMapper(
    private val mapper: (RealmResults<PostCard>) -> Any?,
    private val postList: PostItemList
) : Function2<RealmEntityStore, Realm, Any?> {
    override fun invoke(store: RealmEntityStore, realm: Realm): Any? {
        val results = postList.queryPosts(realm)
        return mapper.invoke(results)
    }
}
