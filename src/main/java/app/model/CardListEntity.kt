/*
 * Realm model holding a named, described list of ProfileEntity objects; new instances start with
 * empty strings and an empty list.
 */
package app.model

import androidx.compose.runtime.internal.StabilityInferred
import io.realm.RealmList
import io.realm.RealmObject

@StabilityInferred(parameters = 0)
open class CardListEntity : RealmObject(), Container {
  open var name: String = ""

  open var items: RealmList<ProfileEntity> = RealmList()

  open var description: String = ""
}
