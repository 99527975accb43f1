/*
 * A Realm object that stores an id, two flags and an optional person profile. Its alias properties
 * read and write those same backing fields, so they add no columns.
 */
package cache.model

import io.realm.RealmObject
import net.dorviria.datasource.realm.entity.PersonProfile

open class UserPreferenceEntity : RealmObject() {
    var lid: Long = 0
    var fixd: Boolean = false
    var pick: Boolean = false
    var avtr: PersonProfile? = null

    // The callers' names for the columns above (id, isOwner, isSpeaker, profile).
    var rowId: Long
        get() = lid
        set(value) { lid = value }
    var pinned: Boolean
        get() = fixd
        set(value) { fixd = value }
    /**
     * This is a read-only view of fixd, so it always equals pinned.
     */
    val isPinned: Boolean get() = fixd
    var starred: Boolean
        get() = pick
        set(value) { pick = value }
    val isStarred: Boolean get() = pick
    var avatar: PersonProfile?
        get() = avtr
        set(value) { avtr = value }
}
