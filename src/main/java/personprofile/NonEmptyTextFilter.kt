/*
 * Maps text to true when it has at least one character and to false when it is empty.
 */
package personprofile

import io.reactivex.rxjava3.functions.Function

object NonEmptyTextFilter : Function<CharSequence, Boolean> {
    override fun apply(sequence: CharSequence): Boolean {
        return sequence.isNotEmpty()
    }
}
