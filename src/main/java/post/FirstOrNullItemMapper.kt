/*
 * Reduces each JobEntity changeset to its first row wrapped in an Option, so an empty result
 * becomes an empty Option rather than an error.
 */
package post

import io.reactivex.rxjava3.functions.Function
import io.realm.OrderedRealmCollection
import io.realm.rx.CollectionChange
import net.dorviria.datasource.realm.entity.JobEntity
import option.Option
import option.Options

internal object FirstOrNullItemMapper :
    Function<CollectionChange<out OrderedRealmCollection<JobEntity>>, Option<JobEntity>> {
  override fun apply(source: CollectionChange<out OrderedRealmCollection<JobEntity>>): Option<JobEntity> {
    return Options.ofNullable(source.collection.firstOrNull())
  }
}
