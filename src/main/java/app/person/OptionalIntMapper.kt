package app.person

import mc.h_2
import option.Option

internal object OptionalIntMapper : h_2<Option<Int>, Int> {
    /**
     * An absent index becomes 0 instead of an empty emission.
     */
    override fun apply(value: Option<Int>): Int =
        value.getOrNull() ?: 0
}
