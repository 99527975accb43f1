package app.contacts

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Cards live in a RealmList that defaults to empty, not null. Keyed by the collected person's id, so saving a
 * person's cards again replaces their set.
 */
open class CardSet (
        @PrimaryKey var id: Long = 0,
        var cards: RealmList<ContactLog> = RealmList()
) : RealmObject()
