/*
 * Counters and author details held in PostGroup.members; the like and comment counts are nullable,
 * so a missing count stays null rather than zero.
 */
package app.model

import io.realm.RealmObject

open class PostMetrics : RealmObject() {
    var id: Long = 0L
    var likeCount: Long? = null
    var commentCount: Long? = null
    var authorName: String = ""
    var authorId: String = ""
    var authorImage: String = ""
    var shareCount: Int = 0
}
