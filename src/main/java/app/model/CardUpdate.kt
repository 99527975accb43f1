/*
 * Payload of CARD_UPDATE posts, stored once per postId, which PostEntity.getPostEntity searches
 * by.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CardUpdate : RealmObject(), Labeled {
    @PrimaryKey
    var postId: String = ""
    var title: String = ""
    var body: String = ""
    var timestamp: Long = 0L
    var isRead: Boolean = false
    var subtitle: String = ""

    /**
     * Labeled callers read the subtitle column.
     */
    final override val label: String get() = subtitle
}
