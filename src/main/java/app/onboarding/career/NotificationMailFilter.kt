package app.onboarding.career

import mc.i_2
import profile2.ProfileEditField

/**
 * Passes only IS_ENABLE_NOTIFICATION_MAIL; any other value, including non-enum events, fails.
 */
object NotificationMailFilter : i_2<Any> {

  override fun test(event: Any): Boolean {
    return event == ProfileEditField.IS_ENABLE_NOTIFICATION_MAIL
  }
}
