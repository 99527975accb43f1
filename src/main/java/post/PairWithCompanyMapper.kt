/*
 * Pairs each optional CardRecord with the job Option captured at construction, job first and card
 * second, the order RequirementItemMapper reads them in.
 */
package post

import io.reactivex.rxjava3.functions.Function
import net.dorviria.datasource.realm.entity.CardRecord
import net.dorviria.datasource.realm.entity.JobEntity
import option.Option

internal class PairWithCompanyMapper(val requirement: Option<out JobEntity>) :
    Function<Option<CardRecord>, Pair<Option<out JobEntity>, Option<CardRecord>>> {
  override fun apply(
      company: Option<CardRecord>
  ): Pair<Option<out JobEntity>, Option<CardRecord>> {
    return Pair(requirement, company)
  }
}
