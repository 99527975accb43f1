/*
 * Passes only IS_ENABLE_NOTIFICATION_MAIL events, letting subscribers follow the notification mail
 * flag alone.
 */
package app.onboarding.career

import io.reactivex.rxjava3.functions.Predicate
import profile2.ProfileEditField

object NotificationMailFilter : Predicate<Any> {

  override fun test(event: Any): Boolean {
    return event == ProfileEditField.IS_ENABLE_NOTIFICATION_MAIL
  }
}
