package post

import io.reactivex.rxjava3.functions.Function
import io.realm.OrderedRealmCollection
import net.dorviria.datasource.realm.entity.JobEntity
import option.Option
import option.Options

/**
 * Empty JobEntity results become an empty Option, so a missing job is not an error.
 */
internal object FirstOrNullItemMapper :
    Function<od.a_2<out OrderedRealmCollection<JobEntity>>, Option<JobEntity>> {
  override fun apply(source: od.a_2<out OrderedRealmCollection<JobEntity>>): Option<JobEntity> {
    return Options.ofNullable(source.collection.firstOrNull())
  }
}
