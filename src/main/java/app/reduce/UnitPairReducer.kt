/*
 * A BiFunction that ignores both Unit inputs and returns Unit, plus a static string-building
 * helper.
 */
package app.reduce

import io.reactivex.rxjava3.functions.BiFunction
import java.util.ArrayList

class UnitPairReducer : BiFunction<Unit, Unit, Unit> {
    override fun apply(first: Unit, second: Unit) = Unit

    companion object {
        @JvmStatic
        fun appendAndBuild(
            sb: StringBuilder,
            tl: ArrayList<*>,
            query: String,
        ): String {
            // The list's toString comes first, so an empty sb, [a, b] and "x" give "[a, b]x".
            return sb.append(tl).append(query).toString()
        }
    }
}
