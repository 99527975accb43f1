/*
 * Passes only NoneOption values. A value that is not an Option throws ClassCastException.
 */
package app.hiring.click

import io.reactivex.rxjava3.functions.Predicate
import option.NoneOption
import option.Option

object OtherEventPredicate : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return (t as Option<*>) is NoneOption
    }
}
