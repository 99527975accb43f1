/*
 * Passes FRIEND_IDS and IS_ENABLE_NOTIFICATION_MAIL events, the two changes that alter the
 * selected card ids.
 */
package app.onboarding.career

import io.reactivex.rxjava3.functions.Predicate
import profile2.ProfileEditField

object FriendIdsOrNotificationFilter : Predicate<Any> {

  override fun test(event: Any): Boolean {
    return event == ProfileEditField.FRIEND_IDS || event == ProfileEditField.IS_ENABLE_NOTIFICATION_MAIL
  }
}
