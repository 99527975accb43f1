/*
 * Payload of COMPANY_PAGE_ANNOUNCEMENT posts, found by an ownerId equal to the post's id.
 */
package app.model

import io.realm.RealmObject
import net.dorviria.datasource.realm.entity.CardRecord

open class PostOwner : RealmObject(), Container {
    var ownerId: String = ""
    var ownerName: String = ""
    var ownerCard: CardRecord? = null
}
