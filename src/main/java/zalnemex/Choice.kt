/*
 * Realm-persisted option with a numeric id and a name, listed by Group2.
 */
package zalnemex

import io.realm.RealmObject

open class Choice (
  var id: Long = 0,
  var name: String = ""
) : RealmObject()
