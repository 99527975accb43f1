package app.feed.createpost

import mc.i_2

class NotBlankPredicate(
        private val flag: Boolean,
) : i_2<String> {
    /**
     * The string is ignored: every item passes when flag is false, and none passes when it is
     * true.
     */
    override fun test(it: String) = flag.not()
}
