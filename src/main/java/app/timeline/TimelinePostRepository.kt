/*
 * Stores company timelines in Realm. savePosts runs TimelinePostsSaveAction inside a transaction,
 * and that action uses findOrCreate to get the company's PersistPostEntryList, whose EntryList
 * holds the posts.
 */
package app.timeline

import app.feed.mapper.PostItemSource
import app.feed.parser.FeedPostMapper
import app.model.PostEntity
import app.realm.LiveRealm
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import net.dorviria.datasource.realm.entity.EntryList
import net.dorviria.datasource.realm.entity.PersistPostEntryList
import net.dorviria.domain.company.CompanyId

class TimelinePostRepository(val realmManager: LiveRealm) : PostItemSource {
    /**
     * Only isUnread reaches the mapper; the built post's id is then overwritten with sentinelId.
     */
    override fun createSentinel(sentinelId: String, isUnread: Boolean): PostEntity {
        val post = FeedPostMapper.createSentinelPost(isUnread)
        post.postId = sentinelId
        return post
    }

    fun savePosts(companyId: CompanyId, postsJson: JsonNode, replace: Boolean) {
        realmManager.executeTransaction(TimelinePostsSaveAction(postsJson, this, companyId, replace))
    }

    companion object {
        /**
         * Looks up the container by raw company id and returns the first match. With no match it
         * returns a new unmanaged container whose EntryList is keyed ID_COMPANY_TIMELINE/<raw id>.
         * That new container reaches Realm only when the caller copies it in.
         */
        fun findOrCreate(realm: Realm, companyId: CompanyId) : PersistPostEntryList {
            val rawId = companyId.rawValue
            val query = realm.where(PersistPostEntryList::class.java)
            query.equalTo("companyId", rawId)
            val po = query.findFirst()

            return when (po) {
                null -> PersistPostEntryList().apply {
                    this.companyId = rawId
                    owner = EntryList().also { it.id = "ID_COMPANY_TIMELINE/$rawId" }
                }
                else -> po
            }
        }
    }
}
