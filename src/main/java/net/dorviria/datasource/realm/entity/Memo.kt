/*
 * Realm row keyed by id that keeps a label, a text and a time. Its accessor names differ from the
 * fields: getLabel and setLabel use companyId, getText and setText use message, and getCreatedAt
 * and setCreatedAt use notifiedAt.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Memo : RealmObject() {
    @PrimaryKey
    @JvmField var id: Long = 0

    @JvmField var companyId: String = ""

    @JvmField var message: String = ""

    @JvmField var notifiedAt: Date = Date()

    /**
     * notifiedAt is set to the construction time, so a notice rebuilt from older data needs
     * setCreatedAt afterwards.
     */
    init {
        if (this is RealmObjectProxy) K3()
        setLabel("")
        setText("")
        setCreatedAt(Date())
    }

    fun getText(): String = message

    fun setLabel(label: String) {
        this.companyId = label
    }

    fun getLabel(): String = companyId

    fun getId(): Long = id

    fun setText(text: String) {
        this.message = text
    }

    fun setId(id: Long) {
        this.id = id
    }

    fun getCreatedAt(): Date = notifiedAt

    fun setCreatedAt(createdAt: Date) {
        this.notifiedAt = createdAt
    }

}
