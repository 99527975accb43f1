/*
 * Holds an optional start and end date and builds display text for the range. Each side becomes a
 * short date, or a placeholder string when it is absent.
 */
package career.model

import android.content.Context
import app.util4.formatShortDate
import java.util.Date
import net.dorviria.R
import option.NoneOption
import option.Option
import option.SomeOption

data class Period(val fromDate: Option<Date>, val toDate: Option<Date>) {
    /**
     * When both dates are absent, this returns the single not-set string. Otherwise it returns
     * from-text, the range separator string, then to-text. For example, a set fromDate with no
     * toDate gives the short date, the separator, then the placeholder.
     */
    fun format(context: Context): String {
        if (fromDate is NoneOption && toDate is NoneOption) {
            return context.getString(R.string.common_unset_usage_period_not_set)
        }

        return formatFromDate(context) +
            context.getString(R.string.common_unset_usage_period_from) +
            formatToDate(context)
    }

    fun formatFromDate(context: Context): String {
        return when (fromDate) {
            is SomeOption -> fromDate.value.formatShortDate(context)
            is NoneOption -> context.getString(R.string.common_unset_placeholder)
        }
    }

    fun formatToDate(context: Context): String {
        return when (toDate) {
            is SomeOption -> toDate.value.formatShortDate(context)
            is NoneOption -> context.getString(R.string.common_unset_placeholder)
        }
    }
}
