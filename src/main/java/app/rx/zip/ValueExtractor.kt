package app.rx.zip

import io.reactivex.rxjava3.functions.Function

object ValueExtractor : Function<RxOptional<*>, Any> {
    /**
     * Expects NonNullPredicate to run first. An empty RxOptional makes the !! throw
     * NullPointerException.
     */
    override fun apply(t: RxOptional<*>): Any = t.value!!
}
