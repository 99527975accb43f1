/*
 * Realm-stored contact whose strings default to empty and whose createdDate defaults to its
 * construction time.
 */
package app.model

import io.realm.RealmObject
import java.util.Date

open class ContactRecord : RealmObject() {
    open var name: kotlin.String = ""
    open var email: kotlin.String = ""
    open var phone: kotlin.String = ""
    open var company: kotlin.String = ""
    open var createdDate: Date = Date()
}
