package personprofile

import mc.h_2

object TextLengthMapper : h_2<CharSequence, Int> {
    /**
     * Counts UTF-16 units, so an emoji made of a surrogate pair counts 2.
     */
    override fun apply(sequence: CharSequence): Int {
        return sequence.length
    }
}
