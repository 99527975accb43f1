/*
 * Publishes the contact sort order saved in app preferences as both a current value and a shared
 * stream. A preference change for the sort order key clears the cached value, which is then
 * re-read and emitted on the main thread.
 */
package contact.list

import app.contact.ContactSortOrder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey
import garrino.observeOnMainObservable
import observable.store.StateSource
import util.toStore

class SortOrderPreference(
    private val sharedPreferences: AppPreferences
) : StateSource<ContactSortOrder> {
    private val sortOrderState: Observable<ContactSortOrder>

    init {
        // Emits the current value first, then one freshly read value for each matching key change;
        // share() lets all observers use one preference subscription.
        sortOrderState = sharedPreferences.preferences.toStore()
            .filter(SortOrderKeyPredicate)
            .doOnNext { cachedSortOrder = null }
            .map { this.value }
            .startWithItem(this.value)
            .observeOnMainObservable()
            .share()
    }

    override fun observe(): Observable<ContactSortOrder> =
        sortOrderState.hide()

    private var cachedSortOrder: ContactSortOrder? = null
    /**
     * When no value is saved, the EXCHANGED_DATE code is used as the default.
     */
    override val value: ContactSortOrder
        get() = cachedSortOrder ?: run {
            val num = sharedPreferences.getInt(
                SharedPreferenceKey.SHARED_KEY_CONTACT_SORT_ORDER,
                ContactSortOrder.EXCHANGED_DATE.value
            )
            ContactSortOrder.fromValue(num)
                .also { cachedSortOrder = it }
        }

    companion object {
        object SortOrderKeyPredicate : Predicate<Pair<Any?, String>> {
            override fun test(preferenceKeyPair: Pair<Any?, String>): Boolean =
                preferenceKeyPair.second == "SHARED_KEY_CONTACT_SORT_ORDER"
        }
    }
}
