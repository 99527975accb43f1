package net.dorviria.datasource.realm.entity

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

/**
 * The constructor argument sets timestamp. A new marker always starts with dirty false.
 */
open class SyncMarker(timestamp: Long = 0L) : RealmObject() {
    @JvmField var timestamp = 0L
    @JvmField var dirty = false
    init {
        if (this is RealmObjectProxy) K3()
        setTimestamp(timestamp)
        setDirty(false)
        if (this is RealmObjectProxy) K3()
    }

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    fun isDirty(): Boolean = dirty

    fun setDirty(dirty: Boolean) {
        this.dirty = dirty
    }

    fun getTimestamp(): Long = timestamp

    /** The person of this sharing row (the personId column), held in timestamp. */
    var personId: Long
        get() = timestamp
        set(value) { timestamp = value }

    /** Whether the person is shared with the team (the isSharedByMe column), held in dirty. */
    var isShared: Boolean
        get() = dirty
        set(value) { dirty = value }
}
