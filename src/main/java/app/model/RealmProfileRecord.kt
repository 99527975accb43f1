/*
 * Realm-stored profile record with work entries as tags and profile items; counts and the
 * createdAt and updatedAt longs are plain stored values starting at zero.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import net.dorviria.datasource.realm.entity.WorkEntry

open class RealmProfileRecord : RealmObject(), Container {
    var name: kotlin.String = ""
    var tagCount: Int = 0
    var itemCount: Int = 0
    var tags: RealmList<WorkEntry> = RealmList()
    var items: RealmList<RealmProfileItem> = RealmList()
    var createdAt: Long = 0
    var updatedAt: Long = 0
}
