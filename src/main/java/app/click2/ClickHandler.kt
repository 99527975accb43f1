/*
 * Handles a click by the pair it was built for: kind 0 opens the company detail screen for a
 * header's company id, and any other kind logs an action and passes a profile email to the
 * binder's email actions when that email is clickable. The target and item are cast only when the
 * click happens, so a pair that does not match the kind throws ClassCastException then.
 */
package app.click2

import android.view.View
import app.domain.notice.CompanyVisitState
import app.person.view.ProfileItemBinder
import app.persondetail.ProfileItem
import net.dorviria.component.main.news.compantValviLia.HeaderBinder
import option.NoneOption
import option.SomeOption

// kind selects which pair of target and item this listener was created for.
class ClickHandler(
    val kind: Int,
    val target: Any,
    val item: Any
): View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as HeaderBinder).actions
                .openCompanyDetail((item as CompanyVisitState.CompanyHeader).companyId)
            else -> {
                val binder = target as ProfileItemBinder
                // The action is logged before the email is checked, so it is recorded even when
                // the email turns out not to be clickable.
                binder.actionLogger.log(999020003)
                val email = item as ProfileItem.Email
                when (val clickableEmail = email.clickableEmail) {
                    // A non-clickable email does nothing beyond the logging above.
                    NoneOption -> { }
                    is SomeOption -> {
                        val value = clickableEmail.value
                        val address = value.address
                        val displayText = value.toDisplayText(binder.context)
                        binder.emailActions.onClick(address, displayText)
                    }
                }
            }
        }
    }

}
