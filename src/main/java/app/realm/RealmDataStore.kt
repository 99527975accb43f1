/*
 * Opens and configures an encrypted Realm database and runs reads, transactions and change
 * subscriptions against it. Construction initialises Realm and installs the result of
 * buildConfiguration as the default configuration, so every later getRealm call opens that
 * encrypted file. Callers pass lambdas that get the shared RealmQueries instance as receiver plus
 * an open Realm; the store opens an instance, runs the lambda and closes it, except in observe,
 * which keeps the instance open while subscribed. The configuration is built once and cached in
 * the companion object, shared by all instances. SeedData upserts a fixed set of named holder
 * records.
 */
package app.realm

import android.content.Context
import app.feed.parser.FeedPostMapper
import app.model.PostEntity
import app.person.util.createPersonHolder
import app.person.util.isMe
import app.query.findFirstByLong
import app.text.EncryptionKey
import app.text.KeyStoreCrypto
import json.requireNonNullValue
import json.requireNonNullValueWithMessage
import com.google.firebase.crashlytics.FirebaseCrashlytics
import enums.UserRelation
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.RealmObject
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.CompaniesHolder
import net.dorviria.datasource.realm.entity.Category
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.CountsEntity
import net.dorviria.datasource.realm.entity.EducationEntity
import net.dorviria.datasource.realm.entity.EntryList
import net.dorviria.datasource.realm.entity.GroupListEntity
import net.dorviria.datasource.realm.entity.ItemListEntity
import net.dorviria.datasource.realm.entity.JobEntity
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.datasource.realm.entity.TagEntity
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.post.PostId
import seed.RealmInitAction

class RealmDataStore(
    context: Context,
    private val encryptionKeyRepository: RealmKeyStore,
) : LiveRealm {

    /**
     * One query object, holding no state of its own, is handed as receiver to every lambda run by
     * this store.
     */
    val queries = RealmQueries()

    init {
        // Realm must be initialised before the default configuration is set, and getRealm depends
        // on that default being in place.
        Realm.init(context)
        Realm.setDefaultConfiguration(buildConfiguration())
    }

    /**
     * 購読中は Realm を開いたままにし、購読が終わったら閉じる
     */
    override fun observe(
        doOnSubscribe: (RealmEntityStore, Realm) -> Unit,
        doOnUnsubscribe: () -> Unit,
    ): Observable<Realm> {
        // Flowable.using opens a Realm for each subscriber and closes it with Realm::close when
        // the stream ends or is cancelled; doOnSubscribe runs right after the instance opens, and
        // doOnUnsubscribe runs on cancel.
        return Flowable.using({
            getRealm()
        }, { realm ->
            realm.also { doOnSubscribe(queries, it) }.asFlowable()
                .doOnCancel { doOnUnsubscribe() }
        }, Realm::close).toObservable()
    }

    override fun addListener(transaction: RealmEntityStore.(Realm) -> Unit) {
        // Wraps the lambda in a Realm.Transaction and hands it to removeListener, which is where
        // the transaction actually runs.
        removeListener(Realm.Transaction { realm ->
            transaction(queries, realm)
        })
    }

    override fun removeListener(transaction: Realm.a_2) {
        // Opens a fresh instance, runs the transaction synchronously and closes the instance
        // afterwards, also when the transaction throws.
        getRealm().use {
            it.executeTransaction(transaction)
        }
    }

    override val subscriptionState: RealmQueries get() = queries

    override fun isClosed(): Boolean {
        // Reports false when an instance can be opened and closed again; any failure to open is
        // sent to Crashlytics and reported as true.
        return try {
            getRealm().use { }
            false
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            true
        }
    }

    override fun <R> execute(query: RealmEntityStore.(Realm) -> R): R {
        // Holds the query result outside the use block so it can be returned after the Realm is
        // closed.
        val resultTRACKED: R
        getRealm().use { realm ->
            val result = query(queries, realm)
            // A managed RealmObject is invalid once its Realm closes, so returning one would hand
            // the caller an unusable object; unmanaged objects and plain values pass through.
            if (result is RealmObject && RealmObject.isManaged(result)) {
                throw IllegalArgumentException("このメソッドの実行後にはrealmをcloseしてしまうのでqueryの戻り値にRealmObjectを指定することはできません")
            }
            resultTRACKED = result
        }
        return resultTRACKED
    }

    /**
     * Unlike execute, performs no check on the result before the Realm is closed.
     */
    override fun <R> read(query: RealmEntityStore.(Realm) -> R): R = getRealm().use { query(queries, it) }

    override fun executeTransaction(transaction: RealmEntityStore.(Realm) -> Unit) = addListener(transaction)

    override fun refresh() {
        // Deletes the database file named by the cached configuration; this only succeeds while no
        // instance of that file is open.
        val config = buildConfiguration()
        Realm.deleteRealm(config)
    }

    override fun close2() {
        // Runs SchemaSync as a transaction through addListener.
        addListener(SchemaSync)
    }

    override fun getRealm(): Realm {
        return Realm.getDefaultInstance()
    }

    fun buildConfiguration(): RealmConfiguration {
        // The configuration is built once per process; after that the stored key is not read
        // again, even by new instances.
        if (cachedConfiguration == null) {
            val storedKey = encryptionKeyRepository.preferences.getString("ENCRYPTED_KEY", "").requireNonNullValue()
            // An empty value means no key has been stored yet, so a new one is generated.
            val aesKey = if (storedKey.length == 0) {
                encryptionKeyRepository.generateKey()
            } else {
                try {
                    KeyStoreCrypto.decrypt(
                        KeyStoreCrypto.KeyAlias.REALM,
                        encryptionKeyRepository.preferences.getString("ENCRYPTED_KEY", "").requireNonNullValue(),
                    )
                } catch (e: Exception) {
                    // 復号できない鍵は破棄して作り直す
                    FirebaseCrashlytics.getInstance().recordException(e)
                    // If the stored key cannot be decrypted, it is dropped together with its
                    // Keystore alias and a new key is created. The existing file, written with
                    // the old key, is deleted.
                    KeyStoreCrypto.keyStore.deleteEntry(KeyStoreCrypto.KeyAlias.REALM.name)
                    // Deletes the file by name alone, without the key, since the old key cannot be
                    // recovered.
                    Realm.deleteRealm(RealmConfiguration.Builder().name("eight_enc_951.realm").build())
                    encryptionKeyRepository.generateKey()
                }
            }
            // The key string's UTF-8 bytes become the Realm encryption key; Realm needs exactly 64
            // bytes, so the generated string must encode to that length.
            val encryptionKey = EncryptionKey.RawKey(aesKey.toByteArray(Charsets.UTF_8))
            val realmConfig = RealmConfiguration.Builder()
                .schemaVersion(59L)
                .encryptionKey(encryptionKey.rawKey)
                .name("eight_enc_951.realm")
                .modules(RealmStabilityMarker())
                .initialData(RealmInitAction())
                .build()
            cachedConfiguration = realmConfig
        }
        return cachedConfiguration.requireNonNullValue()
    }

    /**
     * Query and list-maintenance helpers; each method works on objects and Realms passed in by the
     * caller and must run inside a transaction when it writes.
     */
    class RealmQueries : RealmEntityStore {

        /**
         * Clears every message's attachments, then attaches each member who is not the current
         * user to the last message, in list order, created at or before that member's createdAt.
         * Example: messages at 10 and 20, a member at 15 goes to the message at 10; a member at 5
         * has no match and stays unattached.
         */
        override fun deleteEntity(conversation: ConversationEntity) {
            // 既存の紐付けをすべて外す
            val postHistories = conversation.messages.filter { it.attachments.isNotEmpty() }
            postHistories.forEach { it.attachments.clear() }

            // 自分以外の要素を、その時刻以前で最後の要素に紐付け直す
            conversation.members.filter { !it.isMe }.forEach { companyArticle ->
                conversation.messages
                    .lastOrNull { it.createdAt <= companyArticle.getCreatedAt() }
                    ?.attachments?.add(companyArticle)
            }
        }

        override fun updateEntity(tag: TagEntity, room: ConversationEntity) {
            // Removing and re-inserting moves the room to its sorted position; rooms without the
            // current user or without messages are dropped from the list.
            tag.getTags().remove(room)
            if (room.members.any { it.isMe } && room.messages.isNotEmpty()) {
                saveEntity(tag, room)
            }
        }

        override fun saveEntity(tag: TagEntity, room: ConversationEntity) {
            // Keeps the list ordered by updatedAt, newest first. Example: [30, 20, 10] with a room
            // at 25 gives index 1, so [30, 25, 20, 10]. When no entry is older, the room is
            // appended, and a room that ties an existing time goes after it.
            val index =
                tag.getTags().indexOfFirst { room.updatedAt > it.updatedAt }
            if (index > -1) {
                tag.getTags().add(index, room)
            } else {
                tag.getTags().add(room)
            }
        }

        override fun findRoomEntity(realm: Realm, roomId: RoomId): ConversationEntity? =
            findFirstByLong(roomId.value, realm.where<ConversationEntity>(), "conversationId")

        override fun findEntityByKey(realm: Realm, companyId: String): CardRecord? =
            realm.where<CardRecord>()
                .equalTo("recordKey", companyId)
                .findFirst()

        /**
         * Throws IllegalArgumentException when no profile has this id, instead of returning null.
         */
        override fun findEntityForId(realm: Realm, id: Long): PersonProfile =
            findEntityByLongValue(realm, id)
                ?: throw IllegalArgumentException("personId: $id not found")

        /**
         * Throws IllegalStateException when absent; findPostById is the nullable variant.
         */
        override fun findPost(realm: Realm, postId: PostId): PostEntity =
            realm.where<PostEntity>()
                .equalTo("postId", postId.rawValue).findFirst() ?: throw IllegalStateException()

        override fun findPostById(realm: Realm, postId: PostId): PostEntity? =
            realm.where<PostEntity>()
                .equalTo("postId", postId.rawValue).findFirst()

        override fun findTagEntity(realm: Realm, id: String): EducationEntity? =
            realm.where<EducationEntity>()
                .equalTo("id", id)
                .findFirst()

        /**
         * Looks up the record by a composed title; for id 42 the title is
         * "ID_CHAT_ROOM_VISITORS/42".
         */
        override fun findEntityByLong(realm: Realm, id: Long): Category? =
            realm.where<Category>()
                .equalTo("title", "ID_CHAT_ROOM_VISITORS/$id")
                .findFirst()

        override fun findFlaggedEntity(realm: Realm, visible: Boolean): TagEntity? =
            realm.where<TagEntity>()
                .equalTo("name", if (visible) "ID_VISIBLE" else "ID_INVISIBLE")
                .findFirst()

        override fun findLatestEntity(realm: Realm): EntryList =
            realm.where<EntryList>()
                .equalTo("name", "ID_FEED")
                .findFirst().requireNonNullValue()

        override fun findEntityById(realm: Realm, id: Long): JobEntity? =
            findFirstByLong(id, realm.where<JobEntity>(), "id")

        /**
         * Returns null when there is no ME profile, but first records a NullPointerException to
         * Crashlytics.
         */
        override fun findDefaultEntity(realm: Realm): PersonProfile? =
            realm.where<PersonProfile>()
                .equalTo("personKindRaw", UserRelation.ME.rawValue)
                .findFirst().also { me ->
                    me ?: FirebaseCrashlytics.getInstance().recordException(NullPointerException("Realm.getMe() is null"))
                }

        /**
         * Same lookup as findDefaultEntity, but fails through requireNonNullValueWithMessage
         * instead of returning null.
         */
        override fun findAllEntities(realm: Realm): PersonProfile =
            realm.where<PersonProfile>().equalTo("personKindRaw", UserRelation.ME.rawValue).findFirst().requireNonNullValueWithMessage(RealmMeNullMessage())

        override fun findEntityByLongValue(realm: Realm, id: Long): PersonProfile? =
            findFirstByLong(id, realm.where<PersonProfile>(), "personIdRaw")

        /**
         * When the stored holder is missing, falls back to a new one from createPersonHolder,
         * which this method does not write to the realm.
         */
        override fun findCurrentEntity(realm: Realm): Category =
            realm.where<Category>()
                .equalTo("title", "ID_GLOBAL_SEARCH_RESULT")
                .findFirst() ?: createPersonHolder("ID_GLOBAL_SEARCH_RESULT")

        /**
         * Despite its name, returns a copy detached from the realm via copyFromRealm, which stays
         * usable after the Realm closes.
         */
        override fun <T : RealmModel> copyToRealm(element: T, realm: Realm): T = realm.copyFromRealm(element)
    }

    object SeedData {
        /**
         * copyToRealmOrUpdate inserts or overwrites by primary key, so running this again resets
         * these records instead of duplicating them.
         */
        fun populate(realm: Realm) {
            realm
                .copyToRealmOrUpdate(EntryList().apply {
                    name = "ID_FEED"
                    // The feed list starts out holding one entry built by createSentinelPost.
                    entries.add(FeedPostMapper.createSentinelPost(true))
                })
            realm
                .copyToRealmOrUpdate(createPersonHolder("ID_RECOMMENDED_PERSONS"))
            realm
                .copyToRealmOrUpdate(CompaniesHolder.HolderFactory.create("ID_SEARCH_PERSONAL"))
            realm
                .copyToRealmOrUpdate(createPersonHolder("ID_GLOBAL_SEARCH_RESULT"))
            realm
                .copyToRealmOrUpdate(CompaniesHolder.HolderFactory.create("ID_SEARCH_GLOBAL"))
            realm
                .copyToRealmOrUpdate(GroupListEntity())
            realm
                .copyToRealmOrUpdate(ItemListEntity())
            realm
                .copyToRealmOrUpdate(TagEntity().apply {
                    setName("ID_VISIBLE")
                    setTags(RealmList())
                })
            realm
                .copyToRealmOrUpdate(TagEntity().apply {
                    setName("ID_INVISIBLE")
                    setTags(RealmList())
                })
            realm
                .copyToRealmOrUpdate(CountsEntity())
        }
    }

    companion object {
        /**
         * Shared by all instances in the process and exposed to Java as a plain static field.
         */
        @JvmField
        var cachedConfiguration: RealmConfiguration? = null
    }
}
