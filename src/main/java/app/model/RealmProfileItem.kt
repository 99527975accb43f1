package app.model

import io.realm.RealmObject

/**
 * An item row of a RealmProfileRecord; nothing reads or writes its fields.
 */
open class RealmProfileItem : RealmObject()
