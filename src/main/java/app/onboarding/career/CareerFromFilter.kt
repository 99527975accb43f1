/*
 * Passes only CAREER_FROM change events, so subscribers react to the start date alone.
 */
package app.onboarding.career

import io.reactivex.rxjava3.functions.Predicate
import profile2.ProfileEditField

object CareerFromFilter : Predicate<Any> {

  override fun test(event: Any): Boolean {
    return event == ProfileEditField.CAREER_FROM
  }
}
