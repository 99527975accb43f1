package app.injection2

import com.google.android.gms.internal.measurement.jc_2
import com.google.android.gms.internal.measurement.kc_2
import app.injection2.b3_2

class CountryCodeFilter : b3_2, mc.i_2<Any> {
    override fun a(): Any? {
        return (kc_2.e.get() as jc_2).e()
    }

    override fun test(o: Any): Boolean {
        o as Pair<*, *>
        // Only the second element is compared, so the first is ignored. Input that is not a Pair
        // throws ClassCastException.
        return o.second == "SHARED_KEY_COUNTRY_CODE"
    }
}
