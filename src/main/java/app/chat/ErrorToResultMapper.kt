package app.chat

import app.rx.zip.Outcome

/**
 * Any error becomes an Outcome.Failure; the Unit pair combiner returns Unit.
 */
class ErrorToResultMapper : mc.b<Unit, Unit, Unit>, mc.h_2<Throwable, Outcome.Failure> {
    override fun apply(e: Throwable): Outcome.Failure {
        return Outcome.Failure(e)
    }

    override fun apply(unit: Unit, unit1: Unit) = Unit
}
