package app.sync4

import app.card3.FenbeRaImages
import option.Option

class StringOrResultMapper(private val kind: Int) : (Any?) -> Any? {
    /**
     * Kind 0 tests for a non-empty string; other kinds unwrap an Option into FenbeRaImages or
     * null.
     */
    override fun invoke(p1: Any?): Any? = when(kind) {
        0 -> (p1 as String).length > 0
        else -> (p1 as Option<*>).getOrNull() as FenbeRaImages?
    }
}
