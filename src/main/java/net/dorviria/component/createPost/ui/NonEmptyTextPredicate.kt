package net.dorviria.component.createPost.ui

import mc.h_2

object NonEmptyTextPredicate: h_2<CharSequence, Boolean>{
  override fun apply(t: CharSequence): Boolean {
    // A single character, even whitespace, gives true; only length zero gives false.
    return t.isNotEmpty()
  }
}
