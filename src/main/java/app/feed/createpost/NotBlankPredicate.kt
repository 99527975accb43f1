/*
 * Ignores the tested string; it passes every value when flag is false and none when it is true.
 */
package app.feed.createpost

import io.reactivex.rxjava3.functions.Predicate

class NotBlankPredicate(
        private val flag: Boolean,
) : Predicate<String> {
    override fun test(it: String) = flag.not()
}
