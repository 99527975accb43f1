/*
 * Discards a preference pair, turning each change event into Unit.
 */
package user.preferences

import io.reactivex.rxjava3.functions.Function

object UnitMapper : Function<Pair<*, *>, Unit> {
            override fun apply(it: Pair<*, *>) {

            }
        }
