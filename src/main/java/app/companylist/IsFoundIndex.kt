/*
 * Keeps only non-negative indexes, dropping the -1 of a failed indexOfFirst.
 */
package app.companylist

import io.reactivex.rxjava3.functions.Predicate

object IsFoundIndex : Predicate<Int> {
    override fun test(index: Int): Boolean = index > -1
}
