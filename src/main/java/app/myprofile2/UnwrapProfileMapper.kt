/*
 * Takes the profile out of an Option with getOrThrow; getStream applies IsDefinedFilter first, so
 * only SomeOption values reach it there.
 */
package app.myprofile2

import io.reactivex.rxjava3.functions.Function
import option.Option
import profile.MyProfile2

object UnwrapProfileMapper : Function<Option<*>, MyProfile2> {
    override fun apply(it: Option<*>): MyProfile2 {
        return it.getOrThrow() as MyProfile2
    }
}
