/*
 * Realm model holding a name, a list of RealmStampGroup objects and a stored count.
 */
package app.model

import androidx.compose.runtime.internal.StabilityInferred
import io.realm.RealmList
import io.realm.RealmObject
import net.dorviria.datasource.realm.entity.RealmStampGroup

@StabilityInferred(parameters = 0)
open class PersonGroupEntity : RealmObject(), Container {
  open var name: String = ""

  open var persons: RealmList<RealmStampGroup> = RealmList()

  /**
   * count is a separate stored field, and nothing here keeps it equal to persons.size.
   */
  open var count: Int = 0
}
