/*
 * Payload of PAST_CARD_ADD posts, found by a postId equal to the post's id, which the primary key
 * keeps unique.
 */
package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PostSummary : RealmObject(), Labeled {
    @PrimaryKey
    var postId: String = ""
    var createdAt: Long = 0L
    var publishedAt: Long = 0L
    var modifiedAt: Long = 0L
    var title: String = ""
    var body: String = ""
    var imageUrl: String = ""
    var linkUrl: String = ""
    var subtitle: String = ""

    /**
     * Labeled callers read subtitle; final keeps subclasses from overriding it.
     */
    final override val label: String get() = subtitle
}
