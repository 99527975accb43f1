/*
 * Realm-persisted named group that owns an ordered RealmList of Choice entries.
 */
package zalnemex

import io.realm.RealmList
import io.realm.RealmObject

open class Group2 (
  var id: Long = 0,
  var name: String = "",
  var options: RealmList<Choice> = RealmList()
) : RealmObject()
