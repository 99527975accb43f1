package app.rx.zip

import io.reactivex.rxjava3.functions.Predicate
import option.Option
import option.SomeOption

/**
 * Lets only SomeOption items through, so EventValueMapper can unwrap each one.
 */
object EventTypePredicate : Predicate<Option<*>> {
    override fun test(it: Option<*>): Boolean =
            it is SomeOption<*>
}
