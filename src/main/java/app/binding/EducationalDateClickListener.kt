/*
 * Handles a click in one of two ways. On a contacts presenter it logs an action and opens the
 * premium promotion screen when a promotion is stored. On an education-record edit view it clears
 * input focus and opens the start-date editor with a best-guess start date.
 */
package app.binding

import android.view.View
import app.rx.zip.DisposableContainer
import net.dorviria.component.main.ui.main.contact.SharedContactsPresenter
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.ui.myProfile.edit.educationalRecords.NordaTorView
import net.dorviria.ui.myProfile.edit.educationalRecords.NordaTorView.Companion.toDate
import education.SchoolKind
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The click action depends on selector: 0 expects a SharedContactsPresenter, any other value an
 * NordaTorView. A mismatched target throws ClassCastException.
 */
class EducationalDateClickListener(val target: DisposableContainer, val selector: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (selector) {
            0 -> {
                val presenter = target as SharedContactsPresenter
                presenter.actionLogger.log(ActionId(999003016))
                // The action is logged before the store is read, so it is recorded on every click.
                // When getOrNull yields no promotion, nothing is opened.
                val promotion = presenter.premiumPromotionStore.value.getOrNull()
                if (promotion != null) {
                    presenter.actions.openPremiumPromoteActivity(promotion.transitionUrl)
                }
            }

            else -> {
                val recordView = target as NordaTorView
                // Focus is cleared from all three text inputs before the date editor opens, so
                // none of them keeps focus while a date is chosen.
                recordView.schoolInput.clearFocus()
                recordView.facultyInput.clearFocus()
                recordView.degreeInput.clearFocus()
                // The start date is taken from the first of three sources that gives one: the
                // existing dateFrom, then an estimate from dateTo, then a fixed fallback pair.
                // Example: dateTo in 2015 with a kind whose term is 4 gives Pair(2011,
                // 3).toDate().
                var date: Date? = recordView.currentState().dateFrom
                if (date == null) {
                    val dateTo = recordView.currentState().dateTo
                    date = if (dateTo != null) {
                        val calendar = Calendar.getInstance(Locale.JAPAN)
                        calendar.time = dateTo
                        val year = calendar.get(Calendar.YEAR)
                        calendar.get(Calendar.MONTH)
                        val kind = recordView.currentState().kind
                        // start year estimated from the end year and the school's term
                        Pair(year - SchoolKind.fromParam(kind).term, 3).toDate()
                    } else {
                        null
                    }
                    if (date == null) {
                        date = Pair(2007, 3).toDate()
                    }
                }
                        // The date reaching this call is dateFrom, the estimate or the fallback.
                        // If the conversion still produced null, the !! throws
                        // NullPointerException.
                        recordView.actions.editDateFrom(date!!)
            }
        }
    }
}
