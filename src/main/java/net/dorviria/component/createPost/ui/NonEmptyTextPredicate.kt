/*
 * Stateless mapping function that returns true only when the text has at least one character.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Function

object NonEmptyTextPredicate: Function<CharSequence, Boolean>{
  override fun apply(t: CharSequence): Boolean {
    return t.isNotEmpty()
  }
}
