/*
 * Realm-stored summary with four text fields defaulting to empty and a list of careers; count is
 * stored on its own and is not the list's size.
 */
package app.model

import io.realm.RealmList
import io.realm.RealmObject
import net.dorviria.datasource.realm.entity.RealmCareer

open class RealmSummaryItem : RealmObject(), Container {
    open var title: kotlin.String = ""
    open var subtitle: kotlin.String = ""
    open var summary: kotlin.String = ""
    open var description: kotlin.String = ""
    open var items: RealmList<RealmCareer> = RealmList()
    open var count: Int = 0
}
