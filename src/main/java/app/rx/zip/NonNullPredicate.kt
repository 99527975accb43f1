package app.rx.zip

import io.reactivex.rxjava3.functions.Predicate

object NonNullPredicate : Predicate<RxOptional<*>> {
    /**
     * Drops empty RxOptional items, so ValueExtractor's !! meets no null in mapValues.
     */
    override fun test(it: RxOptional<*>): Boolean = it.value != null
}
