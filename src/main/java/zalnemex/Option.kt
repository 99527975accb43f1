package zalnemex

import io.realm.RealmObject

/**
 * This is a Realm model: it is open with defaults so a no-arg constructor exists.
 */
open class Option (
  var id: String = "",
  var name: String = "",
  var selected: Boolean = false,
  var sortOrder: Long = 0
  ) : RealmObject()
