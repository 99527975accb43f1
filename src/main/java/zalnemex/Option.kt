package zalnemex

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * This is a Realm model: it is open with defaults so a no-arg constructor exists.
 */
open class Option (
  @PrimaryKey
  var id: String = "",
  var name: String = "",
  var selected: Boolean = false,
  var sortOrder: Long = 0,
  /** The template option this answer option stands for. */
  var optionId: Long = 0
  ) : RealmObject()
