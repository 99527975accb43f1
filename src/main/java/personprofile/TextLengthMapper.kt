/*
 * Maps a character sequence to its length, so "abc" gives 3.
 */
package personprofile

import io.reactivex.rxjava3.functions.Function

object TextLengthMapper : Function<CharSequence, Int> {
    override fun apply(sequence: CharSequence): Int {
        return sequence.length
    }
}
