package post

import app.fenrabex.recommend.RecommendedFenraBexItem
import io.reactivex.rxjava3.functions.Function

/**
 * Every element must be a RecommendedFenraBexItem, or the cast throws.
 */
internal object ArrayToListMapper : Function<Array<Any>, List<RecommendedFenraBexItem>> {
  override fun apply(items: Array<Any>): List<RecommendedFenraBexItem> {
    return items.map { it as RecommendedFenraBexItem }
  }
}
