package app.mypage

import mc.i_2

object NonEmptyStringFilter : i_2<String> {
  /**
   * Passes any string of length one or more, including whitespace-only strings.
   */
  override fun test(item: String): Boolean = item.length > 0
}
