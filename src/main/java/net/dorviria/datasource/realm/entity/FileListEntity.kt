/*
 * Stores a Long id with an ordered RealmList of ContactEntity rows; the companion constant gives
 * the id column name for queries.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmList
import io.realm.RealmObject

open class FileListEntity : RealmObject() {
    private var id: Long = 0
    private var files: RealmList<ContactEntity> = RealmList()

    fun setId(id: Long) {
        this.id = id
    }

    fun getId(): Long = id

    fun getFiles(): RealmList<ContactEntity> = files

    fun setFiles(files: RealmList<ContactEntity>) {
        this.files = files
    }

    companion object {
        /** The id column holds the person whose contacts these are. */
        const val PERSON_ID = "id"
    }
}
