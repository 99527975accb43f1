/*
 * Stores a named tag row with an enabled flag and a RealmList of ConversationEntity links; name is
 * the primary key, so each name maps to at most one row.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TagEntity : RealmObject() {
    @PrimaryKey
    internal var name: String = ""

    /**
     * Defaults to false, so a new tag stays off until setEnabled(true) is called.
     */
    internal var enabled: Boolean = false

    internal var tags: RealmList<ConversationEntity> = RealmList()

    fun getName(): String {
        return name
    }

    fun setName(name: String) {
        this.name = name
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun getTags(): RealmList<ConversationEntity> {
        return tags
    }

    fun setTags(tags: RealmList<ConversationEntity>) {
        this.tags = tags
    }
}
