package post

import app.fenrabex.recommend.RecommendedFenraBexItem

/**
 * Every element must be a RecommendedFenraBexItem, or the cast throws.
 */
internal object ArrayToListMapper : mc.h_2<Array<Any>, List<RecommendedFenraBexItem>> {
  override fun apply(items: Array<Any>): List<RecommendedFenraBexItem> {
    return items.map { it as RecommendedFenraBexItem }
  }
}
