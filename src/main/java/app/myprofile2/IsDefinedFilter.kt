/*
 * Predicate that passes only Options that are SomeOption instances, which hold a value.
 */
package app.myprofile2

import io.reactivex.rxjava3.functions.Predicate
import option.Option
import option.SomeOption

object IsDefinedFilter : Predicate<Option<*>> {
    override fun test(it: Option<*>): Boolean {
        return it is SomeOption<*>
    }
}
