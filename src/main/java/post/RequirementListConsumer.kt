/*
 * Overwrites the repository's requirements with each list passing through doOnNext, so value
 * reflects the latest emission.
 */
package post

import app.fenrabex.recommend.RecommendedFenraBexItem
import io.reactivex.rxjava3.functions.Consumer

internal class RequirementListConsumer(private val repository: RecommendedFenraBexRepository) :
    Consumer<List<RecommendedFenraBexItem>> {
  override fun accept(items: List<RecommendedFenraBexItem>) {
    repository.requirements = items
  }
}
