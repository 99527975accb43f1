/*
 * Holds a mutable year, month and day where month is 1-based and a year of -1 marks an unset date.
 * fromDate and toDate convert to and from java.util.Date, shifting between this 1-based month and
 * Calendar's 0-based one. The format methods pick a fixed resource string when the date is unset
 * and a formatted date otherwise. The parcel form is the three ints in field order.
 */
package net.dorviria.domain.onboarding

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import util.formatDate
import util.formatShortDate
import java.util.Calendar
import java.util.Date
import net.dorviria.R

@StabilityInferred(parameters = 0)
class CareerDate() : Parcelable {
    /**
     * The no-argument constructor leaves all fields at 0, which isUnset does not treat as unset;
     * only the -1 sentinel counts.
     */
    var year = 0
    var month = 0
    var day = 0

    constructor(year: Int, month: Int, day: Int) : this() {
        this.year = year
        this.month = month
        this.day = day
    }

    /**
     * Only year is checked, so a value with year -1 counts as unset whatever month and day hold.
     */
    fun isUnset() = year == -1

    fun toDate(): Date? = if (isUnset()) {
        // NOTE: 未設定の場合はnullとして扱う
        null
    } else {
        // Calendar.getInstance starts from the current moment, so only the date fields are
        // replaced, for example month 3 is passed as Calendar index 2.
        Calendar.getInstance()
            .apply { set(year, month - 1, day) }
            .time
    }

    fun formatWithPlaceholder(context: Context, @StringRes placeholderId: Int): String {
        // The unset case uses a fixed placeholder string instead of a date, and either text is
        // then inserted into the caller's placeholderId format.
        val dateString = if (isUnset()) {
            context.getString(R.string.profile_old_business_card_comment_add_start_month_end_month_place_holder)
        } else {
            requireNotNull(toDate()).formatShortDate(context)
        }

        return context.getString(placeholderId, dateString!!)
    }

    fun formatForCard(context: Context): String = if (isUnset()) {
        context.getString(R.string.v8_activity_card_edit_default_career_string)
    } else {
        requireNotNull(toDate()).formatDate(context)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(year)
        dest.writeInt(month)
        dest.writeInt(day)
    }

    companion object CareerDateFactory {
        fun fromDate(date: Date?): CareerDate {
            if (date == null) {
                // A null date becomes the unset sentinel with -1 in all three fields.
                return CareerDate().apply { year = -1; month = -1; day = -1 }
            }

            val calendar = Calendar.getInstance().apply { time = date }

            return CareerDate().apply {
                year = calendar.get(Calendar.YEAR)
                // Calendar.MONTH is 0-based, so January comes back as 0 and is stored as 1.
                month = calendar.get(Calendar.MONTH) + 1
                day = calendar.get(Calendar.DAY_OF_MONTH)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CareerDate> = object : Parcelable.Creator<CareerDate> {
            // Reads the ints in the same year, month, day order that writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel): CareerDate = CareerDate().also {
                it.year = parcel.readInt()
                it.month = parcel.readInt()
                it.day = parcel.readInt()
            }

            override fun newArray(size: Int): Array<CareerDate?> {
                val dateArray = mutableListOf<CareerDate?>()

                for (i in 0 until size) {
                    // Fills the array with unset instances rather than nulls.
                    dateArray.add(CareerDate().apply { year = -1; month = -1; day = -1 })
                }

                return dateArray.toTypedArray()
            }
        }
    }
}
