/*
 * Passes each tested value through unchanged as the predicate result, cast to Boolean.
 */
package app.postdetail

import io.reactivex.rxjava3.functions.Predicate

object BooleanPredicate : Predicate<Any?> {
    override fun test(t: Any?): Boolean = t as Boolean
}
