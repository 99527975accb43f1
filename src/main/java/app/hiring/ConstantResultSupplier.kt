package app.hiring

import mc.h_2
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase

class ConstantResultSupplier(
    val result: LoadFenraBexWithUrlUseCase.Result
) : h_2<Unit, LoadFenraBexWithUrlUseCase.Result> {
    /**
     * Replaces the employees load's Unit with the result captured earlier.
     */
    override fun apply(i: Unit) = result
}
