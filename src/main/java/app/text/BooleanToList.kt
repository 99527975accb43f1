package app.text

import mc.h_2

/**
 * The first emission then stays a one-element list, which BoolsToState turns into DataSetChanged.
 */
object BooleanToList : h_2<Boolean, List<Boolean>> {
    override fun apply(value: Boolean): List<Boolean> {
        return listOf(value)
    }
}
