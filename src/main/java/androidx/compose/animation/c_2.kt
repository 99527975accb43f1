package androidx.compose.animation

class c_2 : mc.f<Unit, Unit, Unit, Unit>, mc.h_2<CharSequence, String> {
    override fun apply(a: CharSequence): String {
        return a.toString()
    }

    override fun apply(t1: Unit, t2: Unit, t3: Unit) = Unit

    companion object {
        @JvmStatic
        fun b(value: Float, seed: Int, multiplier: Int): Int {
            // Int arithmetic wraps on overflow; for example 0f hashes to 0, so seed 3 and
            // multiplier 31 give 93.
            return (value.hashCode() + seed) * multiplier
        }
    }
}
