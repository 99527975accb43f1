package app.onboarding.career

import mc.i_2
import profile2.ProfileEditField

/**
 * Passes only CAREER_TO; any other value, including non-enum events, fails.
 */
object CareerToFilter : i_2<Any> {

  override fun test(event: Any): Boolean {
    return event == ProfileEditField.CAREER_TO
  }
}
