package post

import io.reactivex.rxjava3.functions.Function
import io.realm.OrderedRealmCollection
import net.dorviria.datasource.realm.entity.CardRecord
import option.Option
import option.Options

/**
 * Empty CardRecord results become an empty Option instead of an error.
 */
internal object FirstOrNullMapper :
    Function<od.a_2<out OrderedRealmCollection<CardRecord>>, Option<CardRecord>> {
  override fun apply(source: od.a_2<out OrderedRealmCollection<CardRecord>>): Option<CardRecord> {
    return Options.ofNullable(source.collection.firstOrNull())
  }
}
