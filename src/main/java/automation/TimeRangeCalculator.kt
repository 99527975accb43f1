/*
 * Works out calendar windows and next matching dates in one time zone. findTimeRange picks the
 * daily window, from a start hour and minute to an end hour and minute, that contains a date or
 * comes next. nextWeekday and nextDate move a date forward to the next allowed weekday, or to the
 * next allowed month and day. dayRange gives a span of one day. Every derived calendar starts from
 * the shared calendar field through OCRConfirmPresenter helpers, and addDays and atTime are the
 * building blocks the other methods use.
 */
package automation

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import kotlin.time.Duration.Companion.seconds

/** [TimeRangeCalculator] is a class that encapsulates the logic to find a time range. */
public class TimeRangeCalculator(timeZone: TimeZone) {
    /**
     * Fixed to the time zone given to the constructor; all day and hour fields below are read in
     * this zone.
     */
    internal val calendar: Calendar = Calendar.getInstance(timeZone)

    internal fun findTimeRange(date: Date, timeRange: CardQuery.TimeRange): TimeSlot {
        timeRange.run {
            // This is the start minus the end, in seconds of the day. For example, 09:30 to 09:30
            // gives 34200 - 34200 = 0, so the range is a single instant.
            val secondsDiff = startHour * 3600 + startMinute * 60 - (endHour * 3600 + endMinute * 60)
            // start == end:
            if (secondsDiff == 0) {
                // If the time range is this exact time or about to begin at this time
                val timeCalendar = atTime(date, startHour, startMinute)
                // A zero-length range becomes a one-second slot. It sits at today's start only
                // when the date is exactly that instant; for any other date it sits at the same
                // time on the next day.
                return if (timeCalendar.time == date) {
                    TimeSlot(timeCalendar, 1.seconds)
                } else {
                    // return the same time, but on the next day
                    val dateForPlusOneDay = addDays(date, 1).time
                    val newPlusOneCalendar = atTime(dateForPlusOneDay, startHour, startMinute)
                    TimeSlot(newPlusOneCalendar, 1.seconds)
                }
            }
        }
        // the range built from the previous day
        val previousTimeRange = TimeSlot.forDayOffset(this, date, timeRange, -1)
        // Slots are tried in order of day offset: -1 first, then 0, and then 1 only when needed.
        if (previousTimeRange.contains(date)) {
            return previousTimeRange
        }
        val potentialTimeRange = TimeSlot.forDayOffset(this, date, timeRange, 0)
        // if the range of this day is already before the date, use the next day's
        if (!potentialTimeRange.contains(date) && potentialTimeRange.start < date) {
            // Today's slot neither holds the date nor starts after it, so tomorrow's slot is the
            // next one. Otherwise today's slot is returned, whether it holds the date or has not
            // begun yet.
            return TimeSlot.forDayOffset(this, date, timeRange, 1)
        }
        return potentialTimeRange
    }

    /**
     * Keeps the calendar day of the date in this zone and sets the clock to hours:minutes:00.000.
     */
    internal fun atTime(date: Date, hours: Int, minutes: Int): Calendar {
        return addDays(date, 0).apply {
            set(Calendar.HOUR_OF_DAY, hours)
            set(Calendar.MINUTE, minutes)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
    }

    /**
     * Weekdays are compared with Calendar.DAY_OF_WEEK values (1 to 7), and the first match is
     * taken, so the list needs to be in ascending order; currentMonth holds the day of the week.
     */
    internal fun nextWeekday(date: Date, weekdays: ArrayList<Int>): Date {
        val targetCalendar = OCRConfirmPresenter.calendarFor(calendar, date)
        val currentMonth = targetCalendar[Calendar.DAY_OF_WEEK]

        val targetMonths = weekdays.toList()
        val nextTargetMonth = targetMonths.firstOrNull { it >= currentMonth }

        // When no listed weekday falls on or after today, it wraps to the first listed one; with
        // an empty list it stays on today.
        val targetDow = nextTargetMonth ?: targetMonths.firstOrNull() ?: currentMonth
        val daysToAdvance =
            if (targetDow >= currentMonth) targetDow - currentMonth
            else {
                val daysInWeek = 7
                // The count wraps past the end of the week. For example, today Friday (6) with
                // target Monday (2) gives 2 + (7 - 6) = 3 days.
                targetDow + (daysInWeek - currentMonth)
            }
        // With no days to advance, the same date is returned, including its time of day.
        return if (daysToAdvance > 0) addDays(date, daysToAdvance).time else date
    }

    /**
     * Months are compared with Calendar.MONTH (0-based) and days with DAY_OF_MONTH; both lists are
     * searched as if they were in ascending order.
     */
    internal fun nextDate(date: Date, months: ArrayList<Int>?, days: List<Int>?): Date {
        if (months.isNullOrEmpty() && days.isNullOrEmpty()) {
            return date
        }
        val targetCalendar = OCRConfirmPresenter.calendarFor(calendar, date)

        val nextTargetYear: Calendar?
        val currentDayOfMonth = targetCalendar[Calendar.DAY_OF_MONTH]
        val currentMonth = targetCalendar[Calendar.MONTH]

        val targetMonths = months.orEmpty().toList()
        val nextTargetMonth = targetMonths.firstOrNull { it >= currentMonth }
        val targetMonth = nextTargetMonth ?: targetMonths.firstOrNull() ?: currentMonth

        val targetDays = days.orEmpty().toList()
        val nextDayOfMonth = targetDays.firstOrNull { it >= currentDayOfMonth }

        if (targetMonth == currentMonth) {
            // The month matches and no days are listed, so any day is allowed and the date stays
            // as it is.
            if (targetDays.isEmpty() && nextDayOfMonth == null) {
                return date
            }
            // A listed day later in this month is reached by adding the difference. For example,
            // the 10th with days [15, 20] moves 5 days ahead.
            if (nextDayOfMonth != null) {
                return if (nextDayOfMonth == currentDayOfMonth) {
                    date
                } else {
                    val daysToAdvance = nextDayOfMonth - currentDayOfMonth
                    addDays(date, daysToAdvance).time
                }
            }
        }
        // Otherwise the first listed day is used in a later month, or the 1st when no days are
        // listed.
        val targetDayOfMonth = targetDays.firstOrNull() ?: 1
        if (targetMonths.isEmpty()) {
            nextTargetYear =
                OCRConfirmPresenter.nextMatch(targetDayOfMonth, null, targetCalendar, date)
                    ?: targetCalendar.apply { add(Calendar.YEAR, 1) }
        } else {
            // Each listed month gets a candidate from nextMatch, and the earliest one wins. When
            // there are none, targetCalendar is moved on by one year in place.
            val list: ArrayList<Calendar> = arrayListOf()
            for (month in targetMonths) {
                val nextMonth =
                    OCRConfirmPresenter.nextMatch(targetDayOfMonth, month, targetCalendar, date)
                nextMonth?.let { list.add(it) }
            }

            nextTargetYear =
                list.minByOrNull { it.time } ?: targetCalendar.apply { add(Calendar.YEAR, 1) }
        }
        return nextTargetYear?.time ?: date
    }

    internal fun dayRange(date: Date): TimeSlot {
        // The span runs from the instant calendarFor gives for the date to the date plus one
        // calendar day.
        return TimeSlot(OCRConfirmPresenter.calendarFor(calendar, date).time, addDays(date, 1).time)
    }

    /**
     * Adding to DAY_OF_YEAR rolls over months and years and keeps the clock time, so across a
     * daylight-saving change one day can be 23 or 25 hours long.
     */
    internal fun addDays(date: Date, dayCount: Int): Calendar {
        return OCRConfirmPresenter.cloneCalendar(calendar, date)
            .apply { add(Calendar.DAY_OF_YEAR, dayCount) }
    }
}
