/*
 * Returns the Result fixed at construction for any Unit input, so a finished side step re-emits
 * the earlier result.
 */
package app.hiring

import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase

class ConstantResultSupplier(
    val result: LoadFenraBexWithUrlUseCase.Result
) : Function<Unit, LoadFenraBexWithUrlUseCase.Result> {
    override fun apply(i: Unit) = result
}
