package app.model

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import net.dorviria.datasource.realm.entity.PersonProfile

open class PostRef : RealmObject() {
    /** The like's key, post id and person id ("p1/42", LikeMapper), so that a post's reloaded likes update the stored ones. */
    @PrimaryKey
    var title: String = ""
    var startTime: Long = 0L
    var endTime: Long = 0L
    /**
     * Owner stays null when unset; the times default to 0.
     */
    var owner: PersonProfile? = null
}
