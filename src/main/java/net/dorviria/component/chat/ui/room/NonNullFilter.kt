/*
 * Passes only true values, so in a focus stream it keeps focus gains.
 */
package net.dorviria.component.chat.ui.room

import io.reactivex.rxjava3.functions.Predicate

internal object NonNullFilter : Predicate<Boolean> {

    override fun test(it: Boolean): Boolean = it
}
