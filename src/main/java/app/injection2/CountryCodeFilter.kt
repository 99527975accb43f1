/*
 * Passes only pairs whose second element is the text SHARED_KEY_COUNTRY_CODE.
 */
package app.injection2

import io.reactivex.rxjava3.functions.Predicate

class CountryCodeFilter : Predicate<Any> {
    override fun test(o: Any): Boolean {
        o as Pair<*, *>
        return o.second == "SHARED_KEY_COUNTRY_CODE"
    }
}
