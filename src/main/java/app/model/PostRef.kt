package app.model

import io.realm.RealmObject
import net.dorviria.datasource.realm.entity.PersonProfile

open class PostRef : RealmObject() {
    var title: String = ""
    var startTime: Long = 0L
    var endTime: Long = 0L
    /**
     * Owner stays null when unset; the times default to 0.
     */
    var owner: PersonProfile? = null
}
