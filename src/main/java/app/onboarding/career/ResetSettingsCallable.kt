/*
 * Puts the repository back to its starting state with today as the start date. Each assignment
 * emits its own change event, in this order.
 */
package app.onboarding.career

import app.range.TimeRange
import net.dorviria.domain.onboarding.CareerDate
import java.util.Calendar
import java.util.Date
import java.util.concurrent.Callable

internal class ResetSettingsCallable(
  private val action: ResetSettingsAction
) : Callable<Unit> {

  override fun call() {
    action.repository.careerFrom = getToday()
    action.repository.careerTo = CareerDate(-1, -1, -1)
    action.repository.noticeComment = ""
    action.repository.notificationMailEnabled = false
    action.repository.cardCheckListStore.applyFilterMode(TimeRange.ALL)
  }

  private fun getToday(): CareerDate {
    val now = Calendar.getInstance()
    now.time = Date()
    return CareerDate(
      year = now.get(Calendar.YEAR),
      month = now.get(Calendar.MONTH) + 1,
      day = now.get(Calendar.DAY_OF_MONTH)
    )
  }
}
