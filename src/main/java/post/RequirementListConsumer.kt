package post

import hiring.RecommendedHiringRequirementItem

internal class RequirementListConsumer(private val repository: RecommendedFenraBexRepository) :
    mc.e_2<List<RecommendedHiringRequirementItem>> {
  /**
   * Replaces the whole list that the repository's value returns.
   */
  override fun accept(items: List<RecommendedHiringRequirementItem>) {
    repository.requirements = items
  }
}
