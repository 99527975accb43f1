package app.model

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults
import io.realm.annotations.LinkingObjects
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.PersonProfile

/**
 * Card entry inside PostEntity.children. Person and card stay null when unset.
 */
open class PostCard : RealmObject() {
    var cardId: String = ""
    var person: PersonProfile? = null
    var card: CardRecord? = null
    var position: Int = 0
    var hidden: Boolean = false
    var sortKey: Long = 0L
    var note: String = ""
    var items: RealmList<PostTarget> = RealmList()

    // The posts whose comments list (PostEntity.children) holds this comment, and the columns above under the names
    // the comment queries read them by (PostItemList, RemoveCommentTransaction)
    @LinkingObjects("children")
    val posts: RealmResults<PostEntity>? = null
    val postedAt: Long get() = sortKey
    val commentId: String get() = cardId
}
