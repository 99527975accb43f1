/*
 * Passes counts above zero; zero and negative values are dropped.
 */
package net.dorviria.component.chat.ui.room

import io.reactivex.rxjava3.functions.Predicate

internal object PositiveCountFilter : Predicate<Int> {

    override fun test(it: Int): Boolean {
        return it > 0
    }
}
