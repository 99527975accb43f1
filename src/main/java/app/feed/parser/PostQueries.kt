/*
 * Reads and builds feed posts stored in Realm. findSharedPost loads a post and detaches it
 * together with its shared payload, recursing through chains of shares. parseThreads walks a
 * feed's threads, builds an optional delivery notification for each thread, then finds or creates,
 * populates, time-stamps and saves each post through FeedPostMapper. The PostQueries object and
 * savePost expose the same functions to other callers.
 */
package app.feed.parser

import app.feed.post.PostKind
import app.model.Container
import app.model.Notification2
import app.model.PostEntity
import app.model.PostOwnerType
import app.model.PostReference
import app.model.RealmTimestampedLabel
import app.realm.LiveRealm
import json.parseDateOrThrow
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import net.dorviria.datasource.realm.entity.PersonProfile

/**
 * The post kind is derived from the count field.
 */
fun PostEntity.getPostType(): PostKind = PostKind.of(count)

/**
 * Only user-owned posts have an author here; company posts and a missing personProfile both throw
 * IllegalStateException.
 */
fun PostEntity.getAuthorEntity(): PersonProfile =
    when (PostOwnerType.of(this)) {
        PostOwnerType.USER -> {
            personProfile ?: throw IllegalStateException()
        }

        else -> throw IllegalStateException()
    }

/**
 * Returns an unmanaged copy of the post, including the chain of shared posts.
 */
fun findSharedPost(
    postId: String,
    liveRealm: LiveRealm,
): PostEntity? {
    // use closes the realm on return, so only copyFromRealm results, which are unmanaged, are
    // handed back.
    liveRealm.getRealm().use { realm ->
        val post = FeedPostMapper.findPostById(realm, postId)
        if (post == null) return null
        val masterPost: PostEntity = realm.copyFromRealm(post)
        val share: Container? = post.cachedPostEntity
        if (share == null) return masterPost
        val shareCopyPost: Container = realm.copyFromRealm(share as RealmModel) as Container
        masterPost.cachedPostEntity = shareCopyPost
        // For a share, the target is resolved by a recursive call that opens its own realm; a null
        // target field makes the whole lookup return null, while an unknown target id only leaves
        // target null.
        if (masterPost.getPostType() == PostKind.POST_SHARE) {
            val target = (share as PostReference).target ?: return null
            val sharePost = findSharedPost(target.postId, liveRealm)
            (shareCopyPost as PostReference).target = sharePost
        }
        return masterPost
    }
}

fun JsonNode.parseThreads(
    realm: Realm,
): ArrayList<PostEntity> {
    val result = ArrayList<PostEntity>()
    for (rawThread in this["threads"]) {
        val threadNode = rawThread["thread"]
        val binding = ArrayList<PostEntity>()
        // Threads with no posts are skipped before their delivery reason is read.
        if (threadNode["posts"].size() == 0) continue
        val notification2 =
            threadNode["delivered_reason"]?.takeIf { !it.isNull }?.let { reasonNode ->
                Notification2().apply {
                    reasonCode = reasonNode["kind"].asInt()
                    count = reasonNode["total_actor_count"].asInt()
                    // read is true only when me_also_actor is present and true.
                    read = reasonNode.has("me_also_actor") && reasonNode["me_also_actor"].asBoolean()
                    links =
                        RealmList<RealmTimestampedLabel>().apply {
                            reasonNode["actors"].forEach { actorNode ->
                                RealmTimestampedLabel().also {
                                    it.timestamp = actorNode["actor"]["person_id"].asLong()
                                    it.label = actorNode["actor"]["name"].asText()
                                    add(it)
                                }
                            }
                        }
                    message = if (reasonNode.has("sub_message")) reasonNode["sub_message"].asText("") else ""
                }
            }
        // Threads delivered for an unknown reason are skipped.
        if (notification2 != null && Notification2.NotificationType.fromReason(notification2) == Notification2.NotificationType.UNKNOWN) continue
        val deliveredAt =
            if (threadNode.has("delivered_at")) {
                threadNode["delivered_at"].asText()
            } else {
                null
            }.let { it?.parseDateOrThrow()?.time ?: 0L }
        threadNode["posts"].forEach { rawJob ->
            val job = rawJob["post"]
            val postEntity = FeedPostMapper.findOrCreatePost(job, realm)
            // Posts that populatePost rejects with null are skipped without affecting the rest of
            // the thread.
            val existingPostWithPreData = FeedPostMapper.populatePost(realm, postEntity, job) ?: return@forEach
            if (notification2 != null) {
                val postId = existingPostWithPreData.postId
                // One Notification2 object serves every post in the thread; its tag is reset to
                // each post id just before that post's save.
                notification2.tag = postId
                existingPostWithPreData.notification = realm.copyToRealmOrUpdate(notification2)
            }
            // A thread without delivered_at counts as delivered when the post was posted.
            existingPostWithPreData.createdAt = if (deliveredAt == 0L) existingPostWithPreData.sortKey else deliveredAt
            binding.add(FeedPostMapper.saveWithShareChain(realm, existingPostWithPreData))
        }
        // Posts are collected per thread and appended in feed order.
        result.addAll(binding)
    }
    return result
}

/** The post queries above, under the object name their callers use. */
object PostQueries {
    /**
     * JvmStatic lets Java call these as static PostQueries methods.
     */
    @JvmStatic
    fun getPostType(post: PostEntity): PostKind = post.getPostType()

    @JvmStatic
    fun findSharedPost(postId: String, liveRealm: LiveRealm): PostEntity? =
        app.feed.parser.findSharedPost(postId, liveRealm)

    @JvmStatic
    fun parseThreads(feedJson: JsonNode, realm: Realm): ArrayList<PostEntity> = feedJson.parseThreads(realm)
}

/** Saves the post with its payload (and a shared post's chain) and returns the managed copy. */
fun Realm.savePost(post: PostEntity): PostEntity = FeedPostMapper.saveWithShareChain(this, post)
