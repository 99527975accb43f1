package app.feed.mapper

import app.feed.parser.FeedPostMapper
import app.mention.suggest.PlaceHolderResolver
import app.realm.RealmDataStore
import com.fasterxml.jackson.databind.ObjectMapper
import net.dorviria.domain.mention.MentionPlaceHolder
import testing.idleMainLooper
import testing.newRealmStore

/** Feed posts stored from their JSON in a fresh Realm store, as the feed's sync stores them. */
internal fun storeFeedPosts(vararg posts: String): RealmDataStore {
    val store = newRealmStore()
    val reader = ObjectMapper()
    store.addListener { realm -> posts.forEach { FeedPostMapper.fromJson(reader.readTree(it), realm) } }
    idleMainLooper()
    return store
}

/** The feed's mapper; no test post holds a mention place holder. */
internal fun feedMapper() = PostMapper(object : PlaceHolderResolver {
    override fun resolve(placeHolder: MentionPlaceHolder) = throw AssertionError()
})
