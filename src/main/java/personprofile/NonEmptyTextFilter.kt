package personprofile

import mc.h_2

object NonEmptyTextFilter : h_2<CharSequence, Boolean> {
    /**
     * True for any non-empty text, including whitespace only.
     */
    override fun apply(sequence: CharSequence): Boolean {
        return sequence.isNotEmpty()
    }
}
