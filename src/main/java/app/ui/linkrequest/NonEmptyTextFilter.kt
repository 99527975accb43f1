/*
 * RxJava function that returns true only for non-empty text.
 */
package app.ui.linkrequest

import io.reactivex.rxjava3.functions.Function

object NonEmptyTextFilter : Function<CharSequence, Boolean> {
    override fun apply(text: CharSequence): Boolean =
        text.isNotEmpty()
}
