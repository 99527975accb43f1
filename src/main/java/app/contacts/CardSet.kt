package app.contacts

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Cards live in a RealmList that defaults to empty, not null.
 */
open class CardSet (
        var id: Long = 0,
        var cards: RealmList<ContactLog> = RealmList()
) : RealmObject()
