package comment

import app.model.PostCard
import app.realm.RealmEntityStore
import io.realm.Realm

/**
 * Applies a removed like to the stored copies of one comment: each one that was liked is no longer
 * liked and has one like fewer.
 */
class PostUpdateOrderAction(private val commentId: String) : (RealmEntityStore, Realm) -> Unit {
    override fun invoke(store: RealmEntityStore, realm: Realm) {
        realm.executeTransaction {
            realm.where(PostCard::class.java).equalTo("cardId", commentId).findAll().forEach { comment ->
                if (comment.hidden) {
                    comment.hidden = false
                    comment.position = maxOf(0, comment.position - 1)
                }
            }
        }
    }
}
