package app.binding

import android.view.View
import app.rx.zip.DisposableContainer
import holder.ValueHolder
import net.dorviria.component.main.ui.main.contact.SharedContactsPresenter
import net.dorviria.ui.myProfile.edit.educationalRecords.NordaTorView
import promotion.PremiumPromotion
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
                presenter.actionLogger.sendActionId(999003016)
                val promotion = (presenter.premiumPromotion.value as ValueHolder).current() as PremiumPromotion?
                if (promotion != null) {
                    val key = promotion.key()
                    if (key != null) {
                        presenter.navigator.openPremiumPromoteActivity(key)
                    }
                }
            }

            else -> {
                val recordView = target as NordaTorView
                // Focus leaves all three text inputs before the date editor opens.
                recordView.schoolNameInput.clearFocus()
                recordView.facultyInput.clearFocus()
                recordView.departmentInput.clearFocus()
                // Start date order: dateFrom if set, otherwise an estimate from dateTo, otherwise
                // Pair(2007, 3). For example, a dateTo in 2020 with a term of 4 gives Pair(2016,
                // 3).
                var date: Date? = recordView.record().dateFrom
                if (date == null) {
                    val dateTo = recordView.record().dateTo
                    date = if (dateTo != null) {
                        // Only the year of dateTo is used. The month value is always 3.
                        val calendar = Calendar.getInstance(Locale.JAPAN)
                        calendar.time = dateTo
                        val year = calendar.get(Calendar.YEAR)
                        calendar.get(Calendar.MONTH)
                        val kind = recordView.record().kind
                        // start year estimated from the end year and the school's term
                        NordaTorView.dateOf(Pair(year - SchoolKind.from(kind).term, 3))
                    } else {
                        null
                    }
                    if (date == null) {
                        date = NordaTorView.dateOf(Pair(2007, 3))
                    }
                }
                // The !! throws only if dateOf returned null.
                recordView.listener.editDateFrom(date!!)
            }
        }
    }
}
