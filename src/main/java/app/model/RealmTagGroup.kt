/*
 * Realm-stored group of contact records under a key; note is the only nullable field.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject

open class RealmTagGroup : RealmObject() {
    open var key: kotlin.String = ""
    open var note: kotlin.String? = null
    open var items: RealmList<ContactRecord> = RealmList()
    open var description: kotlin.String = ""
}
