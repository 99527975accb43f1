/*
 * Passes only NOTICE_COMMENT change events; all other values, including non-enum ones, fail.
 */
package app.onboarding.career

import io.reactivex.rxjava3.functions.Predicate
import profile2.ProfileEditField

object NoticeCommentFilter : Predicate<Any> {

  override fun test(event: Any): Boolean {
    return event == ProfileEditField.NOTICE_COMMENT
  }
}
