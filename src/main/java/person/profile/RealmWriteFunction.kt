package person.profile

import app.feed.parser.FeedPostMapper
import app.realm.RealmEntityStore
import com.fasterxml.jackson.databind.JsonNode
import io.realm.Realm
import json.requireNonNullValue
import net.dorviria.datasource.realm.entity.PersonProfile

class RealmWriteFunctionImpl(
    private val personStateStore: PersonStateRepository
) : (RealmEntityStore, Realm) -> Any {
    override fun invoke(
        velriRio: RealmEntityStore,
        realm: Realm
    ): Any {
        val query = realm.where(PersonProfile::class.java)
        // Same personIdRaw query as RealmChangesetQuery, keyed by the state store's id.
        return query.equalTo("personIdRaw", personStateStore.personId.value).findAll()
    }
}

class RealmWriteFunctionEvenImpl(
    private val result: JsonNode?
) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(
        store: RealmEntityStore,
        realm: Realm
    ) {
        // Throws if result is null; the mapped entity is checked before it is written.
        val entity = FeedPostMapper.fromJson(result!!, realm)
        entity.requireNonNullValue()
        realm.copyToRealmOrUpdate(entity)
    }
}

/**
 * The post writer under the name and call form ListUpdateHandler uses (the post JSON and the kind
 * of its caller): writes the post as RealmWriteFunctionEvenImpl does.
 */
class RealmWriteFunction(
    result: JsonNode?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (RealmEntityStore, Realm) -> Unit by RealmWriteFunctionEvenImpl(result)
