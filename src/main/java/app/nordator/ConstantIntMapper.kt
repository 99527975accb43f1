/*
 * Maps any string to the fixed Int it was built with.
 */
package app.nordator

import io.reactivex.rxjava3.functions.Function

class ConstantIntMapper(private val value: Int) : Function<String, Int> {
    override fun apply(ignore: String) = value
}
