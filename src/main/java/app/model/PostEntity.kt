/*
 * Stores a feed post in Realm and re-exposes its columns under the names the feed code uses,
 * several of which share one column. The kind-specific payload sits in another Realm class whose
 * key field holds this post's id. getPostEntity picks that class and field from
 * PostQueries.getPostType, looks the row up through NotFoundErrorHandler.queryByField and keeps it
 * in the in-memory cachedPostEntity. detail and postEntity go through that lookup, while contact
 * reads and writes only the cache.
 */
package app.model

import welrinor.NotFoundErrorHandler
import app.feed.parser.PostQueries
import app.feed.post.PostKind
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.PersonProfile

/**
 * Feed post row; its kind-specific payload lives in a separate class keyed by this post's id.
 */
open class PostEntity : RealmObject() {
    var targets: RealmList<PostTarget> = RealmList()
    /**
     * A payload is found only if its key field holds this same value; as the primary key, Realm
     * keeps it unique.
     */
    @PrimaryKey
    var postId: String = ""
    var count: Int = 0
    var personProfile: PersonProfile? = null
    var cardRecord: CardRecord? = null
    var position: Int = 0
    var total: Int = 0
    var version: Int = 0
    var text: String = ""
    var items: RealmList<PostRef> = RealmList()
    var children: RealmList<PostCard> = RealmList()
    var hidden: Boolean = false
    var sortKey: Long = 0L
    var createdAt: Long = 0L
    var updatedAt: Long = 0L
    var timestamp: Long = 0L
    var index: Int = 0
    var archived: Boolean = false
    var notification: Notification2? = null

    // The columns above under the names the feed code reads them by (mentions, publisher, counts, message, comments,
    // already-liked flag, posted-at, delivered-at, the opening/closing bounds of the display period, publicity)
    var mentions: RealmList<PostTarget> get() = targets; set(value) { targets = value }
    var person: PersonProfile? get() = personProfile; set(value) { personProfile = value }
    var company: CardRecord? get() = cardRecord; set(value) { cardRecord = value }
    var likeCount: Int get() = position; set(value) { position = value }
    var commentCount: Int get() = total; set(value) { total = value }
    /**
     * Reads the same total column as commentCount, so setting commentCount changes it too.
     */
    val attendeeCount: Int get() = total
    var message: String get() = text; set(value) { text = value }
    var cards: RealmList<PostCard> get() = children; set(value) { children = value }
    var isLiked: Boolean get() = hidden; set(value) { hidden = value }
    var sortDate: Long get() = sortKey; set(value) { sortKey = value }
    var startDate: Long get() = createdAt; set(value) { createdAt = value }
    var endDate: Long get() = timestamp; set(value) { timestamp = value }
    /**
     * Reads updatedAt while startDate reads createdAt, so the two start values can differ; endDate
     * and endTime both read timestamp.
     */
    val startTime: Long get() = updatedAt
    val endTime: Long get() = timestamp
    /**
     * Both publicity functions return the index column.
     */
    fun getPublicity(): Int = index
    fun publicityTypeValue(): Int = index

    // The kind-specific payload: read through getPostEntity(), set before the post is saved
    val detail: Container? get() = getPostEntity()
    /**
     * The JvmName keeps this getter from clashing on the JVM with the getPostEntity() function
     * declared below.
     */
    val postEntity: Container? @JvmName("postEntityValue") get() = getPostEntity()
    /**
     * Reads only the cache without running the lookup, so it is null until getPostEntity has run
     * or a value was set, and null when the cached payload is not a Contact.
     */
    var contact: Contact? get() = cachedPostEntity as? Contact; set(value) { cachedPostEntity = value }

    // Payload looked up by getPostEntity(); kept in memory only
    @Ignore
    var cachedPostEntity: Container? = null

    // Finds the type-specific payload stored under this post's id and caches it
    fun getPostEntity(): Container? {
        if (cachedPostEntity != null) return cachedPostEntity
        // A post not yet saved has no Realm to search, so it gets null without touching the cache.
        if (!isManaged) return null
        val realm = RealmObject.getRealm(this)
        val id = postId
        // Each payload class is searched on the field the parser stores this post's id in.
        fun query(clazz: Class<out RealmObject>, field: String = "postId"): Container? =
            NotFoundErrorHandler.queryByField(realm, clazz, field, id) as Container?
        val result = when (PostQueries.getPostType(this)) {
            PostKind.CARD_UPDATE -> query(CardUpdate::class.java)
            PostKind.DISPLAY_CARD_ADD -> query(Event::class.java, "id")
            PostKind.PAST_CARD_ADD -> query(PostSummary::class.java)
            PostKind.CURRENT_SUB_CARD_ADD -> query(Article::class.java, "id")
            PostKind.FIRST_ACTIVATION -> query(Bookmark::class.java, "id")
            PostKind.CAREER_SUMMARY -> query(PostLabel::class.java)
            PostKind.EDUCATIONAL_RECORD -> query(Group2::class.java, "key")
            PostKind.USER_POST, PostKind.COMPANY_POST -> query(TagEntity::class.java, "name")
            PostKind.PAST_CARDS_CHANGED -> query(PostGroup::class.java, "groupId")
            PostKind.SHARED_LINK, PostKind.SHARED_LINK_USER, PostKind.SHARED_LINK_WEB,
            PostKind.COMPANY_SHARED_LINK, PostKind.USER_SHARED_LINK_OF_REQUIREMENT,
            PostKind.COMPANY_SHARED_LINK_OF_REQUIREMENT -> query(Profile2::class.java, "key")
            PostKind.SERVICE_MESSAGE -> query(Contact::class.java, "key")
            PostKind.NIKKEI -> query(Document::class.java, "key")
            PostKind.POST_SHARE -> query(PostReference::class.java, "refId")
            PostKind.LINKED_USERS -> query(RealmProfileRecord::class.java, "name")
            PostKind.UPDATED_PROFILES -> query(PersonGroupEntity::class.java, "name")
            PostKind.COMPANY_PAGE_ANNOUNCEMENT -> query(PostOwner::class.java, "ownerId")
            PostKind.COMPETITOR_NEWS -> query(PostSection::class.java, "sectionId")
            PostKind.LINKED_COMPANY_NEWS -> query(RealmCategory::class.java, "name")
            PostKind.JOINED_COMPANY_NEWS -> query(CardListEntity::class.java, "name")
            PostKind.RECOMMENDED_HIRING_REQUIREMENT -> query(Section::class.java, "key")
            PostKind.TARGETING_HIRING_REQUIREMENT, PostKind.FOLLOW_NOTIFY_HIRING_REQUIREMENT -> query(Venue::class.java, "key")
            PostKind.UPDATED_SKILL_TAGS -> query(CategoryEntity::class.java, "name")
            PostKind.TREND_NEWS -> query(Album::class.java, "key")
            PostKind.EVENT_SHARE -> query(Post::class.java, "key")
            PostKind.EVENT_LIKE -> query(Reminder::class.java, "key")
            else -> null
        }
        // A found payload is served from here on later calls; a null result is stored as null, so
        // the next call searches again.
        cachedPostEntity = result
        return result
    }
}
