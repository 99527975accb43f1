/*
 * Realm-persisted section whose questions list holds Group2 entries, not Question.
 */
package zalnemex

import io.realm.RealmList
import io.realm.RealmObject

open class Section (
  var id: Long = 0,
  var name: String = "",
  var questions: RealmList<Group2> = RealmList()
) : RealmObject()
