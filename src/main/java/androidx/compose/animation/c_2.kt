/*
 * Adapts RxJava function types: a CharSequence becomes its String, and the three-Unit apply is a
 * no-op.
 */
package androidx.compose.animation

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function3

class c_2 : Function3<Unit, Unit, Unit, Unit>, Function<CharSequence, String> {
    override fun apply(a: CharSequence): String {
        return a.toString()
    }

    override fun apply(t1: Unit, t2: Unit, t3: Unit) = Unit

    companion object {
        @JvmStatic
        fun b(value: Float, seed: Int, multiplier: Int): Int {
            // Int math wraps on overflow; value 0.0f, seed 3 and multiplier 31 give (0 + 3) * 31 =
            // 93.
            return (value.hashCode() + seed) * multiplier
        }
    }
}
