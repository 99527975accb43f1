package app.onboarding.career

import mc.i_2
import profile2.ProfileEditField

/**
 * Passes only NOTICE_COMMENT; any other value, including non-enum events, fails.
 */
object NoticeCommentFilter : i_2<Any> {

  override fun test(event: Any): Boolean {
    return event == ProfileEditField.NOTICE_COMMENT
  }
}
