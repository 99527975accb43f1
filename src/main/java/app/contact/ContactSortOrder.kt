/*
 * Sort orders for the contact list, each with the string resource for its label and an integer
 * value that fromValue maps back to an entry.
 */
package app.contact

import androidx.annotation.StringRes
import net.dorviria.R

enum class ContactSortOrder(
    @StringRes val displayNameResId: Int
) {
    EXCHANGED_DATE(R.string.contact_sort_date),
    PERSON_NAME(R.string.contact_sort_name),
    COMPANY_NAME(R.string.contact_sort_company), ;

    val value: Int = ordinal

    companion object {
        /**
         * fromValue(1) returns PERSON_NAME; fromValue(3) matches no entry and throws
         * IllegalArgumentException.
         */
        fun fromValue(value: Int): ContactSortOrder =
            entries.firstOrNull { it.value == value } ?: throw IllegalArgumentException("Unexpected contact sort order ($value) is given.")
    }
}
