/*
 * Realm model for one profile's email, name, title, department, note and update time.
 */
package app.model

import androidx.compose.runtime.internal.StabilityInferred
import io.realm.RealmObject
import java.util.Date

@StabilityInferred(parameters = 0)
open class ProfileEntity : RealmObject() {
  open var email: String = ""

  open var name: String = ""

  open var title: String = ""

  open var department: String = ""

  /**
   * Defaults to the moment the object is constructed, not to when it is saved.
   */
  open var updatedAt: Date = Date()

  open var note: String = ""
}
