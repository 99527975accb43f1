/*
 * Reads the cursor that the save functions store in the description field of the latest entry
 * list.
 */
package app.feed

import app.realm.RealmEntityStore
import io.realm.Realm

/**
 * Realm から保存済みのカーソルを読み出す関数
 */
class FeedReadFunction : (RealmEntityStore, Realm) -> String? {
    override fun invoke(store: RealmEntityStore, realm: Realm): String? {
        return store.findLatestEntity(realm).description
    }
}
