package post

import app.fenrabex.recommend.RecommendedFenraBexItem

internal class RequirementListConsumer(private val repository: RecommendedFenraBexRepository) :
    mc.e_2<List<RecommendedFenraBexItem>> {
  /**
   * Replaces the whole list that the repository's value returns.
   */
  override fun accept(items: List<RecommendedFenraBexItem>) {
    repository.requirements = items
  }
}
