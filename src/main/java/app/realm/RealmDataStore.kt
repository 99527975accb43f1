package app.realm

import android.content.Context
import app.feed.parser.FeedPostMapper
import app.model.PostEntity
import app.person.util.createPersonHolder
import app.person.util.hasNoActiveVisitor
import app.person.util.isMe
import app.query.findFirstByLong
import app.text.EncryptionKey
import app.text.KeyStoreCrypto
import app.util.requireNonNullValue
import app.util.requireNonNullValueWithMessage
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
import org.reactivestreams.Publisher
import seed.RealmInitAction

class RealmDataStore(
    context: Context,
    private val encryptionKeyRepository: RealmKeyStore,
) : LiveRealm {

    val queries = RealmQueries()

    init {
        Realm.init(context)
        Realm.setDefaultConfiguration(buildConfiguration())
    }

    /**
     * 購読中は Realm を開いたままにし、購読が終わったら閉じる
     */
    override fun <T> observe(
        doOnSubscribe: RealmEntityStore.(Realm) -> Publisher<T>,
        doOnUnsubscribe: () -> Unit,
    ): Observable<T> {
        // One Realm instance is opened per subscription and closed by Realm::close when the stream
        // ends or is disposed. doOnUnsubscribe runs on cancel only, not on completion or error.
        return Flowable.using({
            getRealm()
        }, { realm ->
            Flowable.fromPublisher(doOnSubscribe(queries, realm))
                .doOnCancel { doOnUnsubscribe() }
        }, Realm::close).toObservable()
    }

    override fun addListener(transaction: RealmEntityStore.(Realm) -> Unit) {
        removeListener(Realm.Transaction { realm ->
            transaction(queries, realm)
        })
    }

    override fun removeListener(transaction: Realm.Transaction) {
        getRealm().use {
            it.w(transaction)
        }
    }

    override val subscriptionState: RealmQueries get() = queries

    override fun isClosed(): Boolean {
        return try {
            // Opening and immediately closing the default Realm is the probe. Any exception counts
            // as closed.
            getRealm().use { }
            false
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            true
        }
    }

    override fun <R> execute(query: RealmEntityStore.(Realm) -> R): R {
        // Assigned inside the `use` block and returned after it, so the Realm is already closed
        // when the caller gets the value.
        val resultTRACKED: R
        getRealm().use { realm ->
            val result = query(queries, realm)
            // The Realm is closed when `use` ends, so a managed RealmObject returned here would be
            // read after close. Callers must return plain values or detached copies.
            if (result is RealmObject && RealmObject.isManaged(result)) {
                throw IllegalArgumentException("このメソッドの実行後にはrealmをcloseしてしまうのでqueryの戻り値にRealmObjectを指定することはできません")
            }
            resultTRACKED = result
        }
        return resultTRACKED
    }

    override fun refresh() {
        val config = buildConfiguration()
        // Removes the file for this configuration. Realm refuses to do this while any instance of
        // the file is still open.
        Realm.deleteRealm(config)
    }

    override fun close2() {
        addListener {
            val schemaSync = SchemaSync()
            schemaSync.execute(it)
        }
    }

    override val realm: Realm get() {
        return Realm.getDefaultInstance()
    }

    fun buildConfiguration(): RealmConfiguration {
        // Cached in the companion object, so the key is read and decrypted once per process and
        // shared by every RealmDataStore instance.
        if (cachedConfiguration == null) {
            val storedKey = encryptionKeyRepository.preferences.getString("ENCRYPTED_KEY", "").requireNonNullValue()
            // An empty stored string means no key exists yet, so a new one is created.
            val aesKey = if (storedKey.length == 0) {
                encryptionKeyRepository.createEncryptionKey()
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
                    // Keystore alias and a new key is created. The existing file was written with
                    // the old key.
                    KeyStoreCrypto.keyStore.deleteEntry(KeyStoreCrypto.KeyAlias.REALM.name)
                    encryptionKeyRepository.createEncryptionKey()
                }
            }
            // Realm requires a 64-byte key, so the key string must encode to exactly 64 UTF-8
            // bytes. For example, 64 ASCII characters give 64 bytes.
            val encryptionKey = EncryptionKey.RawKey(aesKey.toByteArray(Charsets.UTF_8))
            // The file name and key together select the file to open. Changing either points at a
            // different file or one that cannot be read.
            val realmConfig = RealmConfiguration.Builder()
                .schemaVersion(59L)
                .encryptionKey(encryptionKey.rawBytes)
                .name("eight_enc_951.realm")
                .modules(RealmStabilityMarker())
                .initialData(RealmInitAction())
                .build()
            cachedConfiguration = realmConfig
        }
        return cachedConfiguration.requireNonNullValue()
    }

    class RealmQueries : RealmEntityStore {

        override fun ConversationEntity.deleteEntity() {
            // 既存の紐付けをすべて外す
            val postHistories = skills.filter { it.companies.isNotEmpty() }
            postHistories.forEach { it.companies.clear() }

            // 自分以外の要素を、その時刻以前で最後の要素に紐付け直す
            tagList.filter { !it.isMe }.forEach { companyArticle ->
                skills
                    .lastOrNull { it.updatedAt <= companyArticle.joinedAt }
                    ?.companies?.add(companyArticle)
            }
        }

        override fun TagEntity.updateEntity(room: ConversationEntity) {
            // Removing before reinserting leaves at most one copy. The room is not put back if it
            // has no active visitor or no skills.
            tags.remove(room)
            if (!room.hasNoActiveVisitor() && room.skills.isNotEmpty()) {
                saveEntity(room)
            }
        }

        override fun TagEntity.saveEntity(room: ConversationEntity) {
            // Inserts before the first older room to keep descending createdAt order. [30, 20, 10]
            // plus 25 gives [30, 25, 20, 10]. A room older than all, or tied with the last, is
            // appended.
            val index =
                tags.indexOfFirst { room.createdAt > it.createdAt }
            if (index > -1) {
                tags.add(index, room)
            } else {
                tags.add(room)
            }
        }

        override fun Realm.findRoomEntity(roomId: RoomId): ConversationEntity? =
            findFirstByLong(roomId.value, where<ConversationEntity>(), "id")

        override fun Realm.findEntityByKey(companyId: String): CardRecord? =
            where<CardRecord>()
                .f("id", companyId)
                .h()

        override fun Realm.findEntityForId(id: Long): PersonProfile =
            findEntityByLongValue(id)
                ?: throw IllegalArgumentException("personId: $id not found")

        override fun Realm.findPost(postId: PostId): PostEntity =
            where<PostEntity>()
                .f("postId", postId.rawValue).h() ?: throw IllegalStateException()

        override fun Realm.findPostById(postId: PostId): PostEntity? =
            where<PostEntity>()
                .f("postId", postId.rawValue).h()

        override fun Realm.findTagEntity(id: String): EducationEntity? =
            where<EducationEntity>()
                .f("id", id)
                .h()

        override fun Realm.findEntityByLong(id: Long): Category? =
            where<Category>()
                .f("id", "ID_CHAT_ROOM_VISITORS/$id")
                .h()

        override fun Realm.findFlaggedEntity(visible: Boolean): TagEntity? =
            where<TagEntity>()
                .f("id", if (visible) "ID_VISIBLE" else "ID_INVISIBLE")
                .h()

        /**
         * ID_FEED is always written by SeedData.populate, so a missing row fails here.
         */
        override fun Realm.findLatestEntity(): EntryList =
            where<EntryList>()
                .f("id", "ID_FEED")
                .h().requireNonNullValue()

        override fun Realm.findEntityById(id: Long): JobEntity? =
            findFirstByLong(id, where<JobEntity>(), "id")

        /**
         * Only records a missing ME row and returns null. findAllEntities throws instead.
         */
        override fun Realm.findDefaultEntity(): PersonProfile? =
            where<PersonProfile>()
                .d("personKindRaw", UserRelation.ME.rawValue)
                .h().also { me ->
                    me ?: FirebaseCrashlytics.getInstance().recordException(NullPointerException("Realm.getMe() is null"))
                }

        override fun Realm.findAllEntities(): PersonProfile =
            where<PersonProfile>().d("personKindRaw", UserRelation.ME.rawValue).h().requireNonNullValueWithMessage(RealmMeNullMessage())

        override fun Realm.findEntityByLongValue(id: Long): PersonProfile? =
            findFirstByLong(id, where<PersonProfile>(), "personIdRaw")

        override fun Realm.findCurrentEntity(): Category =
            where<Category>()
                .f("id", "ID_GLOBAL_SEARCH_RESULT")
                .h() ?: createPersonHolder("ID_GLOBAL_SEARCH_RESULT")

        override fun <T : RealmModel> T.copyToRealm(realm: Realm): T = realm.copyFromRealm(this)
    }

    object SeedData {
        /**
         * Writes the fixed-id rows that the lookups in RealmQueries expect to find.
         */
        fun populate(realm: Realm) {
            realm
                .q(EntryList().apply {
                    id = "ID_FEED"
                    entries.add(FeedPostMapper.createSentinelPost(true))
                })
            realm
                .q(createPersonHolder("ID_RECOMMENDED_PERSONS"))
            realm
                .q(CompaniesHolder.HolderFactory.create("ID_SEARCH_PERSONAL"))
            realm
                .q(createPersonHolder("ID_GLOBAL_SEARCH_RESULT"))
            realm
                .q(CompaniesHolder.HolderFactory.create("ID_SEARCH_GLOBAL"))
            realm
                .q(GroupListEntity())
            realm
                .q(ItemListEntity())
            realm
                .q(TagEntity().apply {
                    id = "ID_VISIBLE"
                    tags = RealmList()
                })
            realm
                .q(TagEntity().apply {
                    id = "ID_INVISIBLE"
                    tags = RealmList()
                })
            realm
                .q(CountsEntity())
        }
    }

    companion object {
        @JvmField
        var cachedConfiguration: RealmConfiguration? = null
    }
}
