/*
 * Acts as a two-argument function object for Realm queries, and the kind number picks which job
 * runs against the target. Kind 0 queries a holder's Category, kind 1 uses a list's item acquirer,
 * and kind 2 maps a post by id. Any other kind treats the target as a CommentId and updates the
 * matching PostCard. The caller must pass a target of the type that its kind casts to.
 */
package persons

import app.feed.mapper.PostModelMapper
import app.feed.mapper.PostRealmRepository
import app.model.PostCard
import app.realm.RealmEntityStore
import app.velririo.RealmItemList
import app.util4.Preconditions
import io.realm.Realm
import net.dorviria.datasource.realm.entity.Category
import net.dorviria.domain.post.CommentId
import option.toOption

class RealmQueryTask(
    val target: Any,
    val kind: Int,
) : Function2<RealmEntityStore, Realm, Any?> {

    /**
     * A target whose type does not match its kind fails with a ClassCastException.
     */
    override fun invoke(store: RealmEntityStore, realm: Realm): Any? =
        when (kind) {
            0 -> run {
                realm.where(Category::class.java)
                    .equalTo("id", (target as PersonsHolderList).personsHolderId)
                    .findAll()
            }

            1 -> run {
                (target as RealmItemList<*, *>).itemsAcquirer.invoke(realm)
            }

            2 -> run {
                val postRealmRepository = target as PostRealmRepository
                // A missing post becomes an empty option, so the mapper then runs only when a post
                // is found.
                val post = store.findPostById(realm, postRealmRepository.postId).toOption()
                post.map(PostModelMapper(postRealmRepository))
            }

            else -> run {
                // Takes the first PostCard whose cardId equals the comment's raw value.
                val postCard = realm.where(PostCard::class.java)
                    .equalTo("cardId", (target as CommentId).rawValue)
                    .findFirst()
                // Throws when no matching card exists, so the cast that follows always succeeds.
                Preconditions.checkNotNull(postCard)
                postCard as PostCard
                // These writes to a managed object only succeed inside a Realm write transaction.
                // The card is shown again and moved up one place, so position 5 becomes 4.
                postCard.hidden = false
                postCard.position = postCard.position - 1
                Unit
            }
        }
}
