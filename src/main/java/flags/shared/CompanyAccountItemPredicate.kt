/*
 * Lets through only preference events whose Pair has the create-company-account item key as its
 * second element.
 */
package flags.shared

import io.reactivex.rxjava3.functions.Predicate

internal object CompanyAccountItemPredicate : Predicate<Any> {
    override fun test(data: Any): Boolean {
        val (_, key) = data as Pair<*, *>
        return key == "SHARED_KEY_DISPLAYED_CREATE_COMPANY_ACCOUNT_ITEM"
    }
}
