package post

import hiring.RecommendedHiringRequirementItem

/**
 * Every element must be a RecommendedHiringRequirementItem, or the cast throws.
 */
internal object ArrayToListMapper : mc.h_2<Array<Any>, List<RecommendedHiringRequirementItem>> {
  override fun apply(items: Array<Any>): List<RecommendedHiringRequirementItem> {
    return items.map { it as RecommendedHiringRequirementItem }
  }
}
