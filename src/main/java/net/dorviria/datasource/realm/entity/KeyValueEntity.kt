/*
 * Realm object with three open string columns: key, value and label.
 */
package net.dorviria.datasource.realm.entity

import io.realm.RealmObject

/**
 * Realm版のKeyValueEntity
 */
open class KeyValueEntity : RealmObject() {
    open var key: String = ""

    open var value: String = ""

    open var label: String = ""
}
