/*
 * Zips two RxJava values into a Pair of Booleans. An input that is not a Boolean throws
 * ClassCastException.
 */
package app.cleanup

import io.reactivex.rxjava3.functions.BiFunction as BiMapper

object BooleanPairCombiner : BiMapper<Any?, Any?, Any> {

    override fun apply(rawLeft: Any?, rawRight: Any?): Any {
        val left = rawLeft as Boolean
        val right = rawRight as Boolean
        return Pair(left, right)
    }
}
