/*
 * Routes clicks by operationId: 0 hides a SearchView unless it is already hidden or hiding, and 1
 * clears focus on a NordaTorView's three inputs and passes an end date to actions.editDateTo. The
 * end date is the stored dateTo, else one estimated from dateFrom and the school kind's term, else
 * a fixed fallback.
 */
package ui.clicks

import android.view.View
import com.google.android.material.search.SearchView
import education.SchoolKind
import net.dorviria.ui.myProfile.edit.educationalRecords.NordaTorView
import net.dorviria.ui.myProfile.edit.educationalRecords.NordaTorView.Companion.toDate
import java.util.Calendar
import java.util.Locale

/**
 * operationId 0 expects a SearchView and 1 an NordaTorView. A receiver of the wrong type throws
 * ClassCastException.
 */
internal class FormClickListener(private val receiver: Any, private val operationId: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (operationId) {
            0 ->
                with(receiver as SearchView) {
                    // hide runs only while the view is shown or showing, so a hide already under
                    // way is not started again.
                    if (currentTransitionState != SearchView.TransitionState.HIDDEN && currentTransitionState != SearchView.TransitionState.HIDING) {
                        hide()
                    }
                }

            1 -> {
                receiver as NordaTorView

                receiver.run {
                    // Focus leaves all three text inputs before the end date is set.
                    schoolInput.clearFocus()
                    facultyInput.clearFocus()
                    degreeInput.clearFocus()

                    // Without an end date, estimate it from the start date and the school's term
                    val endDate = currentState().dateTo
                    ?: currentState().dateFrom?.let {
                        // Example: with no dateTo, a dateFrom in 2015 and a term of 4, nd is 2019
                        // and (2019 to 2).toDate() is used. With neither date, (2011 to
                        // 2).toDate() is used.
                        val cal = Calendar.getInstance(Locale.JAPAN).apply { time = it }
                        val year = cal.get(Calendar.YEAR)
                        val month = cal.get(Calendar.MONTH)
                        val nd = year + SchoolKind.fromParam(currentState().kind).term
                        (nd to 2).toDate()
                    } ?: (2011 to 2).toDate()

                    actions.editDateTo(endDate)
                }
            }
        }
    }

}
