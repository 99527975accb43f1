/*
 * Realm-persisted question with a string id and its list of answer Option entries.
 */
package zalnemex

import io.realm.RealmList
import io.realm.RealmObject

open class Question (
  var id: String = "",
  var name: String = "",
  var options: RealmList<Option> = RealmList()
) : RealmObject()
