package app.chat

import app.rx.zip.Outcome
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

/**
 * Any error becomes an Outcome.Error; the Unit pair combiner returns Unit.
 */
class ErrorToResultMapper : BiFunction<Unit, Unit, Unit>, Function<Throwable, Outcome.Error> {
    override fun apply(e: Throwable): Outcome.Error {
        return Outcome.Error(e)
    }

    override fun apply(unit: Unit, unit1: Unit) = Unit
}
