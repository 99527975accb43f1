/*
 * Passes only preference-change pairs whose second element equals the shared contact sort order
 * key string.
 */
package index

import io.reactivex.rxjava3.functions.Predicate

object ContactSortOrderFilter : Predicate<Pair<*, String>> {
    override fun test(value: Pair<*, String>): Boolean {
        val key = value.second
        return key == "SHARED_KEY_SHARED_CONTACT_SORT_ORDER"
    }
}
