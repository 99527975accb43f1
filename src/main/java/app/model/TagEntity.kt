/*
 * Realm model holding a name and a list of ImagePost objects, both empty on a new instance.
 */
package app.model

import androidx.compose.runtime.internal.StabilityInferred
import io.realm.RealmList
import io.realm.RealmObject

@StabilityInferred(parameters = 0)
open class TagEntity : RealmObject(), Container {
  open var name: String = ""

  open var items: RealmList<ImagePost> = RealmList()
}
