package cache.model

import io.realm.RealmObject
import net.dorviria.datasource.realm.entity.PersonProfile

open class UserPreferenceEntity : RealmObject() {
    var lid: Long = 0
    var fixd: Boolean = false
    var pick: Boolean = false
    /**
     * Realm object links must be nullable, so avtr is null until a PersonProfile is linked.
     */
    var avtr: PersonProfile? = null
}
