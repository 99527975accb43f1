/*
 * Income labels rendered to localized text through Android string resources; each subclass picks
 * its own format string and passes its integer bounds to it.
 */
package fenrabex

import android.content.Context
import net.dorviria.R

sealed class IncomeRangeLabel {
    abstract fun format(context: Context): String

    data class MinMax(
        val min: Int,
        val max: Int
    ) : IncomeRangeLabel() {
        /**
         * Both bounds go to the format in min, max order.
         */
        override fun format(context: Context) = context.getString(
            R.string.common_10_thousand_yen_min_max,
            min,
            max
        )
    }

    data class MinOnly(val min: Int) : IncomeRangeLabel() {
        override fun format(context: Context) = context.getString(
            R.string.common_10_thousand_yen_min_only,
            min
        )
    }
}
