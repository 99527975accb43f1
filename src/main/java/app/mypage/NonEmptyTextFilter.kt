/*
 * Passes a career summary only when its value is not the empty string.
 */
package app.mypage

import career.ui.state.CareerSummary
import io.reactivex.rxjava3.functions.Predicate

object NonEmptyTextFilter : Predicate<CareerSummary> {
  override fun test(item: CareerSummary): Boolean = item.value != ""
}
