/*
 * Reduces each CardRecord changeset to its first row as an Option; an empty collection yields an
 * empty Option and rows after the first are ignored.
 */
package post

import io.reactivex.rxjava3.functions.Function
import io.realm.OrderedRealmCollection
import io.realm.rx.CollectionChange
import net.dorviria.datasource.realm.entity.CardRecord
import option.Option
import option.Options

internal object FirstOrNullMapper :
    Function<CollectionChange<out OrderedRealmCollection<CardRecord>>, Option<CardRecord>> {
  override fun apply(source: CollectionChange<out OrderedRealmCollection<CardRecord>>): Option<CardRecord> {
    return Options.ofNullable(source.collection.firstOrNull())
  }
}
