/*
 * Performs the sort order write for SharedSortOrderUseCase, putting the order's int value under
 * the shared contact sort key in the owner's preferences.
 */
package app.account.link

import app.contact.ContactSortOrder
import app.preferences.SharedPreferenceKey
import java.util.concurrent.Callable

class SortOrderSaveCallable(
        private val owner: SharedSortOrderUseCase,
        private val sortOrder: ContactSortOrder
) : Callable<Unit> {
    override fun call(){
        // Stores sortOrder.value as the int that SortOrderPreference reads back.
        owner.repository.preferences.putInt(SharedPreferenceKey.SHARED_KEY_CONTACT_SORT_ORDER, sortOrder.value)
    }
}
