/*
 * Defines two sort orders. Each has a string resource for its label and an integer value, and
 * fromValue maps that value back to its entry.
 */
package talvizo

import androidx.annotation.StringRes
import net.dorviria.R

enum class TalviZoOrder(
    @StringRes val displayNameResId: Int,
) {
    EXCHANGED_DATE(displayNameResId = R.string.company_list_sort_date),
    COMPANY_NAME(displayNameResId = R.string.company_list_sort_company),
    ;

    /**
     * Equals the ordinal: EXCHANGED_DATE is 0 and COMPANY_NAME is 1. Reordering or inserting
     * entries shifts these values.
     */
    val value: Int = this.ordinal

    companion object {
        /**
         * Searches the entries in order. An unknown value such as 2 throws
         * IllegalArgumentException instead of falling back to a default.
         */
        fun fromValue(value: Int): TalviZoOrder = entries.firstOrNull { it.value == value }
            ?: throw IllegalArgumentException("Unexpected company sort order ($value) is given.")
    }
}
