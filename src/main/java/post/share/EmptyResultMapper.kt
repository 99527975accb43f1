/*
 * Maps every Realm emission to a full DataSetChanged and ignores the Realm itself.
 */
package post.share

import app.observable.list.ObservableList
import io.reactivex.rxjava3.functions.Function
import io.realm.Realm

object EmptyResultMapper : Function<Realm, ObservableList.ListChange> {

  override fun apply(it: Realm): ObservableList.ListChange {
    return ObservableList.ListChange.DataSetChanged()
  }
}
