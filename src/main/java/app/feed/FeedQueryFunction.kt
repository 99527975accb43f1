/*
 * Wraps the lookup of the latest entry list's entries in a function object, so that PostFeedList
 * can pass it as the query to toChangeSetObservable.
 */
package app.feed

import app.model.PostEntity
import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmList

/**
 * Realm から最新のエントリ一覧を取得する関数
 */
class FeedQueryFunction : (RealmEntityStore, Realm) -> RealmList<PostEntity> {
    override fun invoke(
        store: RealmEntityStore,
        realm: Realm
    ): RealmList<PostEntity> {
        return store.findLatestEntity(realm).entries
    }
}
