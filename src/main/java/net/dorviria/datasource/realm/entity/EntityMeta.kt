/*
 * Realm row holding a label, a local id, an optional rank and an enabled flag behind Java-style
 * accessors. rank is nullable, so a missing rank is null rather than 0. init sets only label
 * again.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy

open class EntityMeta : RealmObject() {
    @JvmField var label: String = ""

    @JvmField var localId: Long = 0

    @JvmField var rank: Int? = null

    @JvmField var enabled = false

    init {
        if (this is RealmObjectProxy) K3()
        setLabel("")
    }

    fun isEnabled(): Boolean = enabled

    fun getRank() = rank

    fun getLocalId() = localId

    fun getLabel() = label

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun setRank(rank: Int?) {
        this.rank = rank
    }

    fun setLocalId(localId: Long) {
        this.localId = localId
    }

    fun setLabel(label: String) {
        this.label = label
    }

}
