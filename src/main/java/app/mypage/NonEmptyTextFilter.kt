package app.mypage

import career.ui.state.CareerSummary
import mc.i_2

/**
 * Passes only summaries whose value is not the empty string; whitespace-only values still pass.
 */
object NonEmptyTextFilter : i_2<CareerSummary> {
  override fun test(item: CareerSummary): Boolean = item.value != ""
}
