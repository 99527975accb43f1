/*
 * Entry of PostEntity.targets and PostCard.items, holding an Int kind, a name and an optional
 * owner.
 */
package app.model

import io.realm.RealmObject
import net.dorviria.datasource.realm.entity.PersonProfile

open class PostTarget : RealmObject() {
    var kind: Int = 0
    var name: String = ""
    var owner: PersonProfile? = null

    /**
     * Lists the numeric codes 1 for PERSON and 2 for COMPANY.
     */
    enum class PartyType(val value: Int) {
        PERSON(1),
        COMPANY(2);

        companion object
    }
}
