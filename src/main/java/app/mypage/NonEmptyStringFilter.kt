/*
 * Passes only strings with at least one character and drops empty ones.
 */
package app.mypage

import io.reactivex.rxjava3.functions.Predicate

object NonEmptyStringFilter : Predicate<String> {
  override fun test(item: String): Boolean = item.length > 0
}
