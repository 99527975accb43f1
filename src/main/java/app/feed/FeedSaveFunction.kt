/*
 * Merges a freshly fetched page of posts into the stored feed within the Realm passed in. It
 * parses the threads under the feed node and puts them ahead of the stored entries. FeedPostSorter
 * then sorts and filters the combined list, which replaces the entries. Last, the next cursor is
 * recorded and the entity is written back with insertOrUpdate.
 */
package app.feed

import app.feed.parser.PostQueries
import app.model.PostEntity
import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import json.getStringOrNull
import net.dorviria.datasource.realm.entity.EntryList
import post.filter.PostFilter

class FeedSaveFunction(
    private val json: JsonNode,
    private val mapper: FeedPostSorter,
    private val context: PostFilter
) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        // The !! throws when the response has no feed node, so nothing is written.
        val feedJson: JsonNode = json["feed"]!!
        val posts: List<PostEntity> = PostQueries.parseThreads(feedJson, realm)
        // 取得した投稿が空であるかの記録
        val wasEmpty: Boolean = posts.isEmpty()

        // 保存先のエンティティを取得
        val entity: EntryList = store.findLatestEntity(realm)

        mapper
            .run { (posts + entity.entries).sortPosts(wasEmpty, context) }
            .let { items ->
                entity.entries = RealmList()
                entity.entries.addAll(items)
            }

        // カーソルの記録
        entity.description = getStringOrNull("cursor", feedJson)

        realm.insertOrUpdate(entity)
    }
}
