package app.companylist

import androidx.compose.runtime.internal.StabilityInferred
import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey
import talvizo.TalviZoOrder

/**
 * Keeps the sort order of the company list in the preferences.
 */
@StabilityInferred(parameters = 0)
class PreferencesHolder(
    private val preferences: AppPreferences
) {
    /** Read by SortOrderSettings under the same key. */
    var companySearchSortOrder: TalviZoOrder
        get() = TalviZoOrder.fromValue(
            preferences.getInt(SharedPreferenceKey.SHARED_KEY_COMPANY_SORT_ORDER, TalviZoOrder.EXCHANGED_DATE.value)
        )
        set(value) = preferences.putInt(SharedPreferenceKey.SHARED_KEY_COMPANY_SORT_ORDER, value.value)
}
