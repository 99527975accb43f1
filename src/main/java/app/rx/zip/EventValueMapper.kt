package app.rx.zip

import io.reactivex.rxjava3.functions.Function
import option.Option

object EventValueMapper : Function<Option<*>, Any> {
    /**
     * Runs after EventTypePredicate. The !! throws NullPointerException if the unwrapped value is
     * null.
     */
    override fun apply(it: Option<*>): Any = it.getOrThrow()!!
}
