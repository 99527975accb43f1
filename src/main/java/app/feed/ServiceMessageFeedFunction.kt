/*
 * Builds the feed from a page of feed posts plus the service messages that carry a feed object.
 * Each such message becomes a PostEntity with a SERVICE_MESSAGES_ ID and a Contact holding its
 * display fields. Its dates come from the message's opening and closing times, and the entity is
 * saved through savePost. The saved message posts come first, then the parsed feed posts.
 * FeedPostSorter orders that list, and the result replaces the entries and the cursor of the
 * latest entry list.
 */
package app.feed

import app.feed.parser.PostQueries
import app.feed.parser.savePost
import app.feed.post.PostKind
import app.model.Contact
import app.model.PostEntity
import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import json.getStringOrNull
import json.parseDateOrThrow
import net.dorviria.datasource.realm.entity.EntryList
import post.filter.PostFilter

/**
 * フィードの投稿と、feed を持つ service_message から作った投稿を並べ替えて保存する関数。
 */
class ServiceMessageFeedFunction(
    private val feedJson: JsonNode,
    private val messagesJson: JsonNode,
    private val mapper: FeedPostSorter,
    private val context: PostFilter
) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        // The !! throws when there is no feed node. A missing service_messages array likewise
        // fails at map below.
        val feedJson: JsonNode = this.feedJson["feed"]!!
        val posts: List<PostEntity> = PostQueries.parseThreads(feedJson, realm)
        // 取得した投稿が空であるかの記録
        val wasEmpty: Boolean = posts.isEmpty()

        // feed を持つ service_message を投稿に変換する
        messagesJson["service_messages"]
            .map { json: JsonNode ->
                val item: JsonNode = json["service_message"]

                // Messages without a feed object map to null, and filterNotNull drops them.
                if (!item.has("feed")) return@map null

                PostEntity().apply {
                    // 本文には feed.message を使う
                    text = item["feed"]["message"].asText("")

                    // For example, id 42 gives SERVICE_MESSAGES_42; asInt turns a non-numeric id
                    // into 0.
                    postId = "SERVICE_MESSAGES_${item["id"].asInt()}"

                    // The count field holds the kind value here, not a count.
                    count = PostKind.SERVICE_MESSAGE.value

                    // This is captured before the Contact block, where this refers to the Contact.
                    val bodyPostId: String = this.postId

                    val meetingJson: JsonNode = item["feed"]
                    val contact: Contact = Contact().apply {
                        // postId と同じ値を set
                        key = bodyPostId

                        url = item["body"].asText("")

                        // location が null でなければ 1
                        count = if (!item["location"].isNull) 1 else 0

                        // サービスメッセージの種類をセット
                        rank = item["kind"].asInt()

                        label = meetingJson["title"].asText("")

                        subtitle = meetingJson["image_url"].asText("")

                        title = meetingJson["name"].asText("")

                        // The safe call lets a missing transition_target_url become an empty
                        // string instead of failing.
                        body = meetingJson["transition_target_url"]
                            ?.asText()
                            .orEmpty()
                    }
                    this.contact = contact

                    // サービスメッセージの開始時刻をセット
                    val createdAt: Long = item["opening_datetime"]
                        .asText()
                        .parseDateOrThrow()
                        .time
                    // The opening time serves as the created, updated and sort date, so a sort on
                    // sortDate places the message by when it opens. An unparsable date throws out
                    // of the whole call.
                    this.createdAt = createdAt
                    updatedAt = createdAt
                    sortDate = createdAt

                    // サービスメッセージの終了時刻をセット
                    this.endDate = item["closing_datetime"]
                        .asText()
                        .parseDateOrThrow()
                        .time

                    likeCount = 0
                    commentCount = 0
                    hidden = false
                }.let { post -> realm.savePost(post) }
            }
            .filterNotNull()
            .let { it + posts }
            .also { serviceMessageToFeedPosts: List<PostEntity> ->
                val entity: EntryList = store.findLatestEntity(realm)

                // Stored entries are not merged in here: only this call's message posts and page
                // posts are sorted and stored.
                mapper
                    .run {
                        serviceMessageToFeedPosts
                            .sortPosts(wasEmpty, context)
                    }
                    .let { items ->
                        entity.entries = RealmList()
                        entity.entries.addAll(items)
                    }

                // カーソルの記録
                entity.description = getStringOrNull("cursor", feedJson)
            }
    }
}
