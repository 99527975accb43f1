package app.hiring.click

import mc.Predicate2
import option.Option
import option.SomeOption

object SpecificEventPredicate : Predicate2<Any> {
    override fun test(t: Any): Boolean {
        // True only for SomeOption; input that isn't an Option throws ClassCastException.
        return (t as Option<*>) is SomeOption<*>
    }
}
