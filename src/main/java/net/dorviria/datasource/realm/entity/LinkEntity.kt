/*
 * Stores one ContactEntity link with an Int position; a null target leaves the link empty while
 * the position stays set.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmObject

open class LinkEntity : RealmObject() {
    private var target: ContactEntity? = null

    private var position: Int = 0

    fun getTarget(): ContactEntity? {
        return target
    }

    fun getPosition(): Int {
        return position
    }

    fun setTarget(target: ContactEntity?) {
        this.target = target
    }

    fun setPosition(position: Int) {
        this.position = position
    }
}
