/*
 * Maps a Unit result to the fixed string it was built with.
 */
package app.nordator

import io.reactivex.rxjava3.functions.Function

class ConstantStringMapper(private val value: String) : Function<Unit, String> {
    override fun apply(ignore: Unit) = value
}
