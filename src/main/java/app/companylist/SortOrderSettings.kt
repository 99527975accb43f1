/*
 * Reads the company list sort order from preferences, defaulting to EXCHANGED_DATE when unset, and
 * offers it both as a current value and as an update stream.
 */
package app.companylist

import androidx.compose.runtime.internal.StabilityInferred
import talvizo.TalviZoOrder
import io.reactivex.rxjava3.core.Observable
import json.toStore
import observable.store.StateSource
import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey

@StabilityInferred(parameters = 0)
class SortOrderSettings(
    private val preferences: AppPreferences
) : StateSource<TalviZoOrder> {

    override val value: TalviZoOrder get() {
        return TalviZoOrder.fromValue(
            preferences.getInt(
                SharedPreferenceKey.SHARED_KEY_COMPANY_SORT_ORDER,
                TalviZoOrder.EXCHANGED_DATE.value
            )
        )
    }

    /**
     * The current order is emitted first, then read again from preferences each time a change with
     * the matching key arrives.
     */
    override fun observe(): Observable<TalviZoOrder> {
        return preferences.preferences.toStore()
            .filter { (_, key) -> key == "SHARED_KEY_COMPANY_SORT_ORDER" }
            .map { value }
            .startWithItem(value)
    }
}
