package net.dorviria.datasource.realm.entity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The tab badges' unread counts from the last GET badge, kept as the single row with id 0.
 */
open class RealmUnreadBadgeCounts : RealmObject() {
    @PrimaryKey
    var id: Long = 0

    var feed: Int = 0

    var news: Int = 0

    var talk: Int = 0
}
