package app.chat

import app.rx.zip.Outcome

/**
 * Any error becomes an Outcome.Error; the Unit pair combiner returns Unit.
 */
class ErrorToResultMapper : mc.b<Unit, Unit, Unit>, mc.h_2<Throwable, Outcome.Error> {
    override fun apply(e: Throwable): Outcome.Error {
        return Outcome.Error(e)
    }

    override fun apply(unit: Unit, unit1: Unit) = Unit
}
