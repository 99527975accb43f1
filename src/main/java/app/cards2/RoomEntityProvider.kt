/*
 * Supplies one room's ConversationEntity as a StateSource. A live Realm query for the room id is
 * shared among observers. Each query update stores its first row in cachedEntity, which value and
 * getRoomEntity read first. Only when the cache is null do they fall back to a direct realm
 * lookup. hasInitialEntity is fixed once, at construction, and decides whether observe prepends
 * the current room.
 */
package app.cards2

import app.person.store.ItemListLambda
import app.person.store.RealmFunction
import app.realm.LiveRealm
import app.rx.zip.mapValues
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.domain.chat.RoomId
import observable.store.StateSource
import ixrolia.usingQueryResource

class RoomEntityProvider(
    val roomId: RoomId,
    private val realmManager: LiveRealm
) : StateSource<ConversationEntity> {

    /**
     * Declared above init, so its null initializer runs before the query is set up and cannot
     * overwrite a value stored during init.
     */
    var cachedEntity: ConversationEntity? = null
    private val sharedStream: Observable<ConversationEntity>
    internal val hasInitialEntity: Boolean

    init {
        // The second argument stores the first matching row in the cache, and the third clears it.
        val queryResults = realmManager
            .usingQueryResource(
                RoomEntityQuery(this),
                FirstEntityCapture(this),
                { cachedEntity = null }
            )
            .doOnNext { cachedEntity = it.collection.firstOrNull() }
            .mapValues(ItemListLambda(this, 1))
        sharedStream = queryResults.share() as Observable<ConversationEntity>
        // Computed only once, so a room stored later does not make observe start with a value.
        hasInitialEntity = resolveEntity() != null
    }

    override fun observe(): Observable<ConversationEntity> {
        var stream: Observable<ConversationEntity> = sharedStream
        if (hasInitialEntity) {
            // Gives a late subscriber the current room at once. value throws if the room has since
            // disappeared.
            stream = stream.startWithItem(value)
        }
        return stream
    }

    override val value: ConversationEntity get() = resolveEntity() ?: throw IllegalStateException()

    /** The room, or null while it is not stored. */
    fun getRoomEntity(): ConversationEntity? = resolveEntity()

    private fun resolveEntity(): ConversationEntity? {
        // When the cache is empty, this looks the room up through realmManager.execute, which may
        // still yield null.
        return cachedEntity ?: realmManager.execute(RealmFunction(this, 1)) as ConversationEntity?
    }
}
