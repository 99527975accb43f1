package net.dorviria.datasource.realm.entity

import io.realm.RealmObject
import io.realm.internal.RealmObjectProxy
import io.realm.annotations.PrimaryKey
import java.util.Date

open class Memo : RealmObject() {
    /**
     * Defaults to 0. The caller assigns the id through setId.
     */
    @PrimaryKey
    @JvmField var id: Long = 0

    @JvmField var label: String = ""

    @JvmField var text: String = ""

    @JvmField var createdAt: Date = Date()

    /**
     * createdAt is set to the construction time, so a memo rebuilt from older data needs
     * setCreatedAt afterwards.
     */
    init {
        if (this is RealmObjectProxy) K3()
        setLabel("")
        setText("")
        setCreatedAt(Date())
    }

    fun getText(): String = text

    fun setLabel(label: String) {
        this.label = label
    }

    fun getLabel(): String = label

    fun getId(): Long = id

    fun setText(text: String) {
        this.text = text
    }

    fun setId(id: Long) {
        this.id = id
    }

    fun getCreatedAt(): Date = createdAt

    fun setCreatedAt(createdAt: Date) {
        this.createdAt = createdAt
    }

}
