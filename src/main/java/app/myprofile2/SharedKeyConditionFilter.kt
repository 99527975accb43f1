/*
 * Passes only preference-change pairs whose second value equals the card condition list key
 * string.
 */
package app.myprofile2

import io.reactivex.rxjava3.functions.Predicate

object SharedKeyConditionFilter : Predicate<Pair<*, *>> {
    override fun test(it: Pair<*, *>): Boolean =
        it.second == "SHARED_KEY_DISPLAY_CARD_CONDITION_LIST"
}
