/*
 * Orders post entities for the feed and stores JSON posts through a Realm transaction. sortPosts
 * drops posts outside their start/end window and invalid ones, then orders the rest newest first.
 * It keeps one entry per postId and can move one requested post to the front. It then inserts a
 * sentinel post, which goes at the end when isStartToEnd is set and right after the last
 * non-service-message otherwise.
 */
package app.feed

import app.feed.parser.FeedPostMapper
import app.feed.parser.FeedPostMapper.createSentinelPost
import app.feed.parser.getPostType
import app.feed.post.PostKind
import app.model.PostEntity
import app.realm.RealmManager
import com.fasterxml.jackson.databind.JsonNode
import post.filter.PostFilter
import java.util.Date

/**
 * Post一覧ソート
 */
class FeedPostSorter(
    internal val realmManager: RealmManager
) {
    /**
     * 1）表示期間外の投稿を除外
     * 2）新しい順に並べ替え
     * 3）同じ postId は先勝
     */
    companion object {
        @JvmStatic
        fun sortPosts(posts: ArrayList<PostEntity>, isStartToEnd: Boolean, sortOrder: PostFilter): MutableList<PostEntity> {
            // Both bounds are strict, so a post starting or ending exactly now is dropped.
            val postsInPeriod = posts.filter { post ->
                val nowTimeMillis = Date().time
                post.startDate < nowTimeMillis && nowTimeMillis < post.endDate
            }
            // Sorting happens before distinctBy, so for a repeated postId the entry with the
            // newest startDate is kept.
            val distinct = postsInPeriod.asSequence()
                .filter { post -> post.isValid }
                .sortedByDescending { post -> post.startDate }
                .toList()
                .distinctBy { post -> post.postId }
            val postsSorted = distinct.toMutableList()
            // Only this filter type pins a post first; if no post has its id, the order stays as
            // sorted.
            if (sortOrder is PostFilter.ByDeliveredAtAndSpecified) {
                val filterPost = postsSorted.firstOrNull { it.postId == sortOrder.id.rawValue }
                if (filterPost != null) {
                    postsSorted.remove(filterPost)
                    postsSorted.add(0, filterPost)
                }
            }
            if (isStartToEnd.not()) {
                // Example: [A, B, M] with M a service message gives index 1, so the sentinel goes
                // to index 2: [A, B, S, M]. If every post is a service message or the list is
                // empty, -1 puts it at index 0.
                val lastIndexOfPostNotMessage = postsSorted.indexOfLast { it.getPostType() != PostKind.SERVICE_MESSAGE }
                // サービスメッセージより前、最後の通常投稿の直後に sentinel を挿入する
                postsSorted.add(lastIndexOfPostNotMessage + 1, createSentinelPost(isStartToEnd))
                return postsSorted
            }
            postsSorted.add(createSentinelPost(isStartToEnd))
            return postsSorted
        }
    }

    /** The sort above for a list in hand; callers run it inside this sorter's scope. */
    fun List<PostEntity>.sortPosts(isStartToEnd: Boolean, sortOrder: PostFilter): MutableList<PostEntity> =
        FeedPostSorter.sortPosts(ArrayList(this), isStartToEnd, sortOrder)

    /**
     * The mapper writes into the realm it is given, inside the transaction that executeTransaction
     * opens.
     */
    fun persistNode(jsonNode: JsonNode) {
        realmManager.executeTransaction { realm -> FeedPostMapper.fromJson(jsonNode, realm) }
    }
}
