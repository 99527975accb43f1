package app.hiring.click

import mc.Predicate2
import option.NoneOption
import option.Option

object OtherEventPredicate : Predicate2<Any> {
    override fun test(t: Any): Boolean {
        // The complement of SpecificEventPredicate: true only for NoneOption.
        return (t as Option<*>) is NoneOption
    }
}
